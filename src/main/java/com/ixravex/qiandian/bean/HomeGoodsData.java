/*
 * Groups home screen data: a block of type SecondKillGoodsHomeDTOBean with its own image, goods
 * list, countdown value and type, plus two further HomeGoods lists. Accessors are plain; lists
 * come back as stored, null when never set, and every class on the path is Serializable, so the
 * whole graph can be serialized.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeGoodsData  implements Serializable {
    private SecondKillGoodsHomeDTOBean secondKillGoodsHomeDTO;

    private ArrayList<HomeGoods> groupGoodsListDTOS;
    private ArrayList<HomeGoods> listItems;

    public SecondKillGoodsHomeDTOBean getSecondKillGoodsHomeDTO() {
        return secondKillGoodsHomeDTO;
    }

    public void setSecondKillGoodsHomeDTO(SecondKillGoodsHomeDTOBean secondKillGoodsHomeDTO) {
        this.secondKillGoodsHomeDTO = secondKillGoodsHomeDTO;
    }

    public ArrayList<HomeGoods> getGroupGoodsListDTOS() {
        return groupGoodsListDTOS;
    }

    public void setGroupGoodsListDTOS(ArrayList<HomeGoods> groupGoodsListDTOS) {
        this.groupGoodsListDTOS = groupGoodsListDTOS;
    }

    public ArrayList<HomeGoods> getListItems() {
        return listItems;
    }

    public void setListItems(ArrayList<HomeGoods> listItems) {
        this.listItems = listItems;
    }

    /**
     * Nested block holding an image string, a HomeGoods list and two int values; it must stay
     * Serializable for the outer object to serialize.
     */
    public static class SecondKillGoodsHomeDTOBean  implements Serializable {

        private String img;
        private ArrayList<HomeGoods> goodsListDTOList;
        /**
         * An int here, whereas Coupon and OrderInvitation store residueSecond as a long.
         */
        private int residueSecond;
        private int type;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getResidueSecond() {
            return residueSecond;
        }

        public void setResidueSecond(int residueSecond) {
            this.residueSecond = residueSecond;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ArrayList<HomeGoods> getGoodsListDTOList() {
            return goodsListDTOList;
        }

        public void setGoodsListDTOList(ArrayList<HomeGoods> goodsListDTOList) {
            this.goodsListDTOList = goodsListDTOList;
        }
    }
}
