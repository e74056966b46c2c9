// Stand-in for the com.inspur.fkh player's MediaSystem: only setMediaPlayer, which stores the shared player.
package com.inspur.fkh.video.player;

import com.aliyun.player.AliPlayer;

public class MediaSystem {

    private static AliPlayer mediaPlayer;

    public static void setMediaPlayer(AliPlayer player) {
        // The player is stored but never used by this stub.
        mediaPlayer = player;
    }
}
