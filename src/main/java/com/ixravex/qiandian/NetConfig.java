/*
 * Collects relative endpoint paths as constants, with no host and no leading slash. Fields of an
 * interface are implicitly public, static and final, so callers read them as NetConfig.NAME
 * without an instance.
 */
package com.ixravex.qiandian;

public interface NetConfig {
    String CLIENT_BLANK = "Client/blank";
    String CLIENT_BLANK_REMOVE = "Client/blankRemove";

    String REPORT_CLIENT = "Client/report";
    String REPORT_TOPIC = "Topic/report";
    String REPORT_VIDEO = "Video/report";
    String REPORT_VIDEO_SHORT = "ShortVideo/report";
    String SUPPLIER_APPLY = "ClientSupplier/add";
    String SUPPLIER_INFO = "ClientSupplier/get";
    String AGENT_APPLY = "Client/submit_check_agent";
    String AGENT_INFO = "Client/check_agent_info";
    String AGENT_COMMISSION_DETAILS = "Client/agent_fee_list";
    String SETTING_WRITE_INVITATION = "clientTeam/WriteInvitation";
}
