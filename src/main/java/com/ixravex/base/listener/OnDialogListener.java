/*
 * Callback interface whose only method, onSubmit, receives an untyped Object payload.
 */
package com.ixravex.base.listener;

public interface OnDialogListener {
    void onSubmit(Object data);
}
