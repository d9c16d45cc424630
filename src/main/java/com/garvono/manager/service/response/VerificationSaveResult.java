/*
 * Reply to coupon/verify; only the status and the message are read.
 */
package com.garvono.manager.service.response;

public class VerificationSaveResult extends BaseResult {
}
