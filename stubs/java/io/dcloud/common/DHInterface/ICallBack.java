// Stand-in for the uni-app SDK's ICallBack: the single method this app implements (as a lambda).
package io.dcloud.common.DHInterface;

public interface ICallBack {

    Object onCallBack(int type, Object data);
}
