package com.health.library.base.http.exception;

import java.io.IOException;

/**
 * A reply the interceptor stops: the message is the response body (a BaseResultEntity as JSON),
 * code its HTTP status.
 */
public class CreateInterceptorException extends IOException {
    private final int code;

    public CreateInterceptorException(String body, int code) {
        super(body);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
