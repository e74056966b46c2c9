/*
 * Read-only model of the task card page. The outer object holds the balance, the rule and the sign
 * state, and each TaskListDTO describes one task, chosen by its numeric type.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;

/**
 * Task card page: voucher balance, its rule, sign-in state and the task list.
 */
public class TaskCard {

    private String voucher;
    private String voucherRule;
    /**
     * Kept as an int and read only through IsSign; every value but 1, including the default 0 when
     * the key is missing, means not signed.
     */
    private int isSign;
    private ArrayList<TaskListDTO> taskList;

    public String getVoucher() {
        return voucher;
    }

    public String getVoucherRule() {
        return voucherRule;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null when the reply has no taskList.
     */
    public ArrayList<TaskListDTO> getTaskList() {
        return taskList;
    }

    /**
     * Signed in today when isSign is 1.
     */
    public boolean IsSign() {
        return isSign == 1;
    }

    /**
     * type: 1 invite, 2 consume, 3 share, 4 follow, 5 sign in, 6 post, 7 video, 8 receive.
     */
    public static class TaskListDTO {

        private int type;
        private String title;
        private String content;
        private String icon;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }
    }
}
