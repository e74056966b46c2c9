// Stand-in for OkGo's Progress (not served): only the fields this app reads.
package com.lzy.okgo.model;

public class Progress {
    public float fraction;
    public long totalSize;
}
