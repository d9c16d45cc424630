/*
 * Reply to coupon/check; respData is the coupon name text shown on success.
 */
package com.garvono.manager.beans;

import com.garvono.manager.service.response.BaseResult;

public class CheckCouponResult extends BaseResult {
    public String respData;
}
