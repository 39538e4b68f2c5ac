/*
 * Status and body of one request. Code 0 marks a transport failure and counts as unavailable along
 * with 5xx, while 4xx codes other than 404 match neither check.
 */
package com.calnoNor.helper.OKHTTP;

public class OKHTTPResponse {
    private final int code;
    private final String body;

    OKHTTPResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean isServiceUnavailable() {
        return code == 0 || code >= 500;
    }

    public boolean isNotExist() {
        return code == 404;
    }

    public String getBodyString() {
        return body;
    }
}
