/*
 * Holds one row returned by the team list requests, read only through getters. A row is either a
 * fan, with consumption counts, or a shop, with sales, collection and visitor counts. The
 * listItems field nests further TeamInfo rows, which TeamRvAdapter draws as a sub-list under a
 * shop entry.
 */
package com.ixravex.qiandian.ui.personal.v104;

import java.util.ArrayList;

public class TeamInfo {
    /*
     * vip 粉丝
     * */
    private String patronize_num; //  光顾商铺
    private String consume_total; // 总消费
    private String consume_num;
    private String collection_num;
    private String history_num;
    private String turnover_sale;
    private String id;
    private String nickname;
    private String avatar;
    private String username;
    private String mm_no;
    private String create_at;
    /**
     * The only primitive field, so it reads 0 rather than null when it is never set.
     */
    private int vip_level;
    private String team_count;
    private String totalCount;

    private String vip_name;

    public String getMm_no() {
        return mm_no;
    }

    public String getPatronize_num() {
        return patronize_num;
    }

    public String getConsume_total() {
        return consume_total;
    }

    public String getConsume_num() {
        return consume_num;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public String getHistory_num() {
        return history_num;
    }

    public String getTurnover_sale() {
        return turnover_sale;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getTeam_count() {
        return team_count;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Nested rows shown beneath a shop entry. The adapter treats null and empty the same: no
     * sub-list.
     */
    private ArrayList<TeamInfo> listItems;

    public ArrayList<TeamInfo> getListItems() {
        return listItems;
    }

    public String getVip_name() {
        return vip_name;
    }
}
