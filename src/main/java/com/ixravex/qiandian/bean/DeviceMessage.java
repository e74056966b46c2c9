/*
 * One device record holding an id, device name, brand and creation time, all read-only strings.
 * createTime stays as text, so sorting by time needs parsing.
 */
package com.ixravex.qiandian.bean;

public class DeviceMessage {

    private String id;
    private String deviceName;
    private String brand;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getBrand() {
        return brand;
    }

    public String getCreateTime() {
        return createTime;
    }
}
