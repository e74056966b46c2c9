/*
 * Abstract entry whose only contract is to return a String value.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * An entry of a pick wheel; getValue is the text the wheel shows for it.
 */
public abstract class AbstractPickBean {

    public abstract String getValue();
}
