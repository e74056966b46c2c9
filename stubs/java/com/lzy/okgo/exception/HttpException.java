// Stand-in for OkGo's HttpException (not served): a non-2xx HTTP reply.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
