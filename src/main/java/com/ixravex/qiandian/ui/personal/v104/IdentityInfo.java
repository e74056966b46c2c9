/*
 * Holds the real-name check record returned by the server: the name, ID number, front and back
 * image URLs, check state and failure reason. Everything is read-only except the check state,
 * which the screen resets to "0" locally when a failed check is reopened.
 */
package com.ixravex.qiandian.ui.personal.v104;

public class IdentityInfo {

    private String is_realname;
    /**
     * The identity screen handles "0", "1", "2" and "3" and treats any other value like "0".
     */
    private String realname_check_state;
    private String realname;
    private String id_number;
    private String front_id_card;
    private String back_id_card;
    private String realname_check_reason;

    public String getRealname() {
        return realname;
    }

    public String getId_number() {
        return id_number;
    }

    public String getFront_id_card() {
        return front_id_card;
    }

    public String getBack_id_card() {
        return back_id_card;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public String getRealname_check_state() {
        return realname_check_state;
    }

    public void setRealname_check_state(String realname_check_state) {
        this.realname_check_state = realname_check_state;
    }

    public String getRealname_check_reason() {
        return realname_check_reason;
    }
}
