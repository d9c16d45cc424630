/*
 * Reply to login; only the status and the message are read.
 */
package com.garvono.manager.service.response;

public class LoginResult extends BaseResult {
}
