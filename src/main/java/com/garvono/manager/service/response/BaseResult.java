/*
 * Fields shared by every reply; callers treat statusCode 200 as success.
 */
package com.garvono.manager.service.response;

public class BaseResult {
    public int statusCode;
    public String msg;
}
