package com.ixravex.qiandian.bean;

/**
 * status 1 is running; residueSecond is the time left in seconds.
 */
public class SecKillPeriod {

    private int status;
    private long residueSecond;

    public int getStatus() {
        return status;
    }

    public long getResidueSecond() {
        return residueSecond;
    }
}
