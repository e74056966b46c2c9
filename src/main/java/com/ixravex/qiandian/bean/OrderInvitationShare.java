package com.ixravex.qiandian.bean;

public class OrderInvitationShare {
}
