package com.ixravex.qiandian.bean;

public class SecKillBanner {
}
