/*
 * Reply to data/wifi; respData is the number shown after its label.
 */
package com.garvono.manager.service.response;

public class WifiDataResult extends BaseResult {
    public int respData;
}
