/*
 * Reply to qr; respData is shown as a figure after its label.
 */
package com.garvono.manager.beans;

import com.garvono.manager.service.response.BaseResult;

public class QrResult extends BaseResult {
    public String respData;
}
