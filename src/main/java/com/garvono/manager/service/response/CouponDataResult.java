/*
 * Reply to data/coupon; respData is the number shown after its label.
 */
package com.garvono.manager.service.response;

public class CouponDataResult extends BaseResult {
    public int respData;
}
