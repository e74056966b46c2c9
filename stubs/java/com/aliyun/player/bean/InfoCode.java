// Stand-in for the Aliyun player's InfoCode: only the code this app compares against.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
