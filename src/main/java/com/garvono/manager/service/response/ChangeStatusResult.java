/*
 * Reply to badcomment/status; only the status and the message are read.
 */
package com.garvono.manager.service.response;

public class ChangeStatusResult extends BaseResult {
}
