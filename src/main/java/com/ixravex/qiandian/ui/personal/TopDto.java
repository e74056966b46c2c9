/*
 * Read-only holder for one interaction record: ids, content, sender details and a nested TopExt
 * with extended data. There are no setters, so every field stays null unless something outside
 * this class fills it.
 */
package com.ixravex.qiandian.ui.personal;

import com.blankj.utilcode.util.StringUtils;

public class TopDto {
    private String id;
    private String create_at;
    private String key_type;
    private String key_id;
    private String comment_id;
    private String reply_id;
    private String image_url;
    private String content;
    private String from_client_id;
    /**
     * Both avatar spellings are kept because the getter for the sender's avatar picks between
     * them.
     */
    private String from_client__avatar;
    private String from_client_avatar;
    private String from_client_nickname;
    private TopExt ext_data;

    public String getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getKey_type() {
        return key_type;
    }

    public String getKey_id() {
        return key_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getReply_id() {
        return reply_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_client_id() {
        return from_client_id;
    }

    // Prefers from_client__avatar and falls back to from_client_avatar when it is empty
    public String getFrom_client_avatar() {
        // StringUtils.isEmpty treats both null and "" as empty. For example, if the first field is
        // null and the second is "a.png", the result is "a.png". If both are empty, the second
        // field's value is returned, which may be null or "".
        return StringUtils.isEmpty(from_client__avatar) ? from_client_avatar : from_client__avatar;
    }

    public String getFrom_client_nickname() {
        return from_client_nickname;
    }

    public TopExt getExt_data() {
        // Returns the nested object itself, not a copy. It is null when no extended data was set.
        return ext_data;
    }
}
