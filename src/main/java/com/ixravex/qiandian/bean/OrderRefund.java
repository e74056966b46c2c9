/*
 * Read-only reply to a refund request: the refund id created and a flag that decides the next
 * step.
 */
package com.ixravex.qiandian.bean;

/**
 * jump: the server wants the full refund form.
 */
public class OrderRefund {

    private String refund_id;
    private boolean jump;

    public String getRefund_id() {
        return refund_id;
    }

    public boolean isJump() {
        return jump;
    }
}
