// Stand-in for the Aliyun player's CacheConfig: only the fields this app sets.
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public long mMaxSizeMB;
}
