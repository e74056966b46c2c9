package com.ixravex.qiandian.bean;

public class WareHouseDetail {
}
