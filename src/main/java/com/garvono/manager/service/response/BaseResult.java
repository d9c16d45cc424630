package com.garvono.manager.service.response;

/** The server's answer: statusCode 200 means success, any other code comes with msg saying why. */
public class BaseResult {
    public int statusCode;
    public String msg;
}
