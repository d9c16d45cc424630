/*
 * Reply to code; a respData of "coupon" leads to a coupon check, and anything else leads to order
 * acceptance.
 */
package com.garvono.manager.service.response;

public class OrderOrCouponResult extends BaseResult {
    public String respData;
}
