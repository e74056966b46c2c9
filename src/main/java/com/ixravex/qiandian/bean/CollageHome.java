/*
 * A group-buy section with an id, name, introduce text, a newer flag and its CollageGoods items.
 */
package com.ixravex.qiandian.bean;

import java.util.List;

public class CollageHome {

    private String id;
    private String name;
    private String introduce;
    private boolean newer;
    /**
     * Never assigned here, so it stays null unless filled from a reply.
     */
    private List<CollageGoods> groupGoodsListDTOList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isNewer() {
        return newer;
    }

    public List<CollageGoods> getGroupGoodsListDTOList() {
        return groupGoodsListDTOList;
    }
}
