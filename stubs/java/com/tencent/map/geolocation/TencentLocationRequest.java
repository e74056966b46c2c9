// Stand-in for Tencent location's request: type only (this app passes null).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
}
