/*
 * Reply to data/visit; respData is the number shown after its label.
 */
package com.garvono.manager.service.response;

public class VisitDataResult extends BaseResult {
    public int respData;
}
