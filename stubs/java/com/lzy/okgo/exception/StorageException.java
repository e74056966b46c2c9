// Stand-in for OkGo's StorageException (not served): the download folder cannot be written.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
