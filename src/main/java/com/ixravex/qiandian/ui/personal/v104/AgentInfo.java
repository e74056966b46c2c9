/*
 * Serializable holder for an agent's profile: region, introducer, contact and name fields,
 * verification state and reason, current level, freeze flag, and the list of available levels.
 * Most accessors are plain get/set pairs. The three region getters are the exception: they replace
 * a null or empty value with a fixed one-character label. The nested AgentLevel pairs a level code
 * with its display name.
 */
package com.ixravex.qiandian.ui.personal.v104;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AgentInfo implements Serializable {
    /**
     * Null until setAgentLevels is called. The getter returns this same list object, so changes a
     * caller makes to it also change this instance.
     */
    private ArrayList<AgentLevel> agentLevels;
    /**
     * An int, so it reads 0 when never set.
     */
    private int is_freeze;
    public int getIs_freeze() {
        return is_freeze;
    }

    public void setIs_freeze(int is_freeze) {
        this.is_freeze = is_freeze;
    }

    private String province;
    private String city;
    private String district;

    /**
     * StringUtils.isEmpty is true for null and for length 0. So a null or "" province yields "省",
     * while " " is returned unchanged because it has length 1. Callers therefore never get null
     * from the three region getters.
     */
    public String getProvince() {
        return StringUtils.isEmpty(province)?"省":province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Same rule as getProvince, with its own fixed label.
     */
    public String getCity() {
        return StringUtils.isEmpty(city)?"市":city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Same rule again: a null or empty district becomes the fixed label.
     */
    public String getDistrict() {
        return StringUtils.isEmpty(district)?"区":district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    private String introducer;

    private String realname_check_state;

    public String getRealname_check_state() {
        return realname_check_state;
    }

    public void setRealname_check_state(String realname_check_state) {
        this.realname_check_state = realname_check_state;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    private String check_reason;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String mobile;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Held as an int, whereas AgentLevel.agent_level is a String, so matching the current level
     * against the list needs a conversion on one side.
     */
    private int current_agent_level;

    public int getCurrent_agent_level() {
        return current_agent_level;
    }

    public void setCurrent_agent_level(int current_agent_level) {
        this.current_agent_level = current_agent_level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
    private String check_status;

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    private String realname;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String username;

    public ArrayList<AgentLevel> getAgentLevels() {
        return agentLevels;
    }

    public void setAgentLevels(ArrayList<AgentLevel> agentLevels) {
        this.agentLevels = agentLevels;
    }

    /**
     * Serializable like its enclosing class, so an AgentInfo with a populated level list can be
     * serialized as a whole. Both fields are null until set.
     */
    public static class AgentLevel implements Serializable {
        private String agent_level;
        private String agent_level_name;

        public String getAgent_level() {
            return agent_level;
        }

        public void setAgent_level(String agent_level) {
            this.agent_level = agent_level;
        }

        public String getAgent_level_name() {
            return agent_level_name;
        }

        public void setAgent_level_name(String agent_level_name) {
            this.agent_level_name = agent_level_name;
        }
    }
}
