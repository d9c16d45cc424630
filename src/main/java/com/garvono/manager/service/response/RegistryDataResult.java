/*
 * Reply to data/registry; respData is the number shown after its label.
 */
package com.garvono.manager.service.response;

public class RegistryDataResult extends BaseResult {
    public int respData;
}
