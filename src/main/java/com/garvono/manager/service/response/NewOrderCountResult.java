/*
 * Reply to order/new; respData is the count shown on the order badge.
 */
package com.garvono.manager.service.response;

public class NewOrderCountResult extends BaseResult {
    public int respData;
}
