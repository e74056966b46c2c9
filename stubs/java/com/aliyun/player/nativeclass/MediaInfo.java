// Stand-in for the Aliyun player's MediaInfo: only getTrackInfos (empty: nothing is ever prepared here).
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final List<TrackInfo> trackInfos = new ArrayList<>();

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
