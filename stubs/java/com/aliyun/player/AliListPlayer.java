// Stand-in for the Aliyun AliListPlayer (native renderer, not served): only the list members this app calls.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

public interface AliListPlayer extends AliPlayer {

    void setPreloadCount(int count);

    void clear();

    void addVid(String vid, String uid);

    void moveToNext(StsInfo stsInfo);

    void moveToPrev(StsInfo stsInfo);

    void moveTo(String uid, StsInfo stsInfo);
}
