/*
 * Unchecked exception carrying a server message and an integer error code. onError inspects the
 * code.
 */
package com.ixravex.base.net;

/**
 * Extending an unchecked type lets convertResponse throw it without a throws clause.
 */
public class ServerException extends IllegalStateException {

    private int error_code;

    public ServerException(String s, int code) {
        super(s);
        error_code=code;
    }

    public int getError_code() {
        return error_code;
    }


}
