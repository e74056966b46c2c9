/*
 * Read-only seckill session that GoodsSecKillListActivity uses to build its tab title and to query
 * that session's goods.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;

/**
 * One seckill session. startTime (e.g. "10:00") names it and is sent back as the goods query;
 * status 0 is upcoming, 1 running, 2 ended; residueSecond is the time left in seconds.
 * Serializable: it travels as a fragment argument.
 */
public class SecKillPeriod implements Serializable {

    private String startTime;
    private int status;
    private long residueSecond;

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A long, so the value is not capped at int range; it is fixed at parse time and does not
     * count down by itself.
     */
    public long getResidueSecond() {
        return residueSecond;
    }
}
