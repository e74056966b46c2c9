/*
 * Newcomer activity reply: a first flag plus its list of Newcomer entries, which is null when
 * absent.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;

public class NewcomerActivity {

    private boolean first;
    private ArrayList<Newcomer> newcomerActivityContentListDTOList;

    public boolean isFirst() {
        return first;
    }

    public ArrayList<Newcomer> getNewcomerActivityContentListDTOList() {
        return newcomerActivityContentListDTOList;
    }
}
