/*
 * Reply to data/order; respData is the number shown after its label.
 */
package com.garvono.manager.service.response;

public class OrderDataResult extends BaseResult {
    public int respData;
}
