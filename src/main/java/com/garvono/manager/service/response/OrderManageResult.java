/*
 * Reply to order/manage; only the status and the message are read.
 */
package com.garvono.manager.service.response;

public class OrderManageResult extends BaseResult {
}
