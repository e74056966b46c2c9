/*
 * Two-method callback: onSubmit receives an untyped Object payload, and onCancel receives nothing.
 */
package com.ixravex.base.listener;

public interface OnDialogSubmitListener {
    void onSubmit(Object data);
    void onCancel();
}
