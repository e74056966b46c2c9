// Stand-in for the Aliyun player's PlayerConfig: only the fields this app sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public boolean mClearFrameWhenStop;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
