// Stand-in for the uni-app SDK's JS callback: only invoke.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {

    void invoke(Object data);
}
