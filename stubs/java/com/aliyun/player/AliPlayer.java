// Stand-in for the Aliyun AliPlayer (native renderer, not served): the type this app holds.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
