/*
 * Declares an abstract BaseActivity subtype that adds no members of its own.
 */
package com.ixravex.qiandian.ui.base;

import com.ixravex.base.base.BaseActivity;

public abstract class BaseShareActivity extends BaseActivity {
}
