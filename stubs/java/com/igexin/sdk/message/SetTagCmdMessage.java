// Stand-in for the Getui push SDK (not served; push server): only the members this app calls. No push arrives.
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
