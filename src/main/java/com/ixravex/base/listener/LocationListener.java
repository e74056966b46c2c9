/*
 * Callback interface with a single no-argument method, onSuccess, for callers to implement.
 */
package com.ixravex.base.listener;

public interface LocationListener {
    void onSuccess();
}
