/*
 * A full-screen input popup that collects text for a new comment or a reply on the media detail
 * activity. addCommentShow or addReplyShow sets the mode in type. For a reply it also stores the
 * comment, reply and client ids. The send button reads those fields later and passes the trimmed
 * text to commentAddI or replyAddI. Tapping the blank area clears the text, hides the keyboard and
 * dismisses. Sending only hides the keyboard here, and the text and popup stay.
 */
package com.ixravex.qiandian.ui.media;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;

/**
 * 新增媒体的评论或回复
 */
public class MediaReplyAddPop {
    private final MediaDetailActivity mActivity;
    private final PopupWindow popup;
    private final View root;
    private final EditText et;
    private final View v_add;
    private final View v_blank;

    private String content;
    /**
     * The reply ids keep the values from the last addReplyShow. addCommentShow leaves them
     * unchanged, but comment mode never reads them.
     */
    private String comment_id;
    private String reply_id;
    private String client_id;
    /**
     * 1 means comment and 2 means reply. Send treats any value other than 2, including the initial
     * 0, as a comment.
     */
    private int type;

    public MediaReplyAddPop(MediaDetailActivity activity) {
        mActivity = activity;
        popup = new PopupWindow(activity);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full screen, so the blank area inside the layout covers everything outside the input and
        // catches taps there.
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //1、设置背景必须，否则点击背景不隐藏
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        //2、设置进入、退出动效。
        popup.setAnimationStyle(R.style.PopupAnimation);
        //3、解决弹窗后打开输入法遮蔽输入框的问题
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        root = LayoutInflater.from(activity).inflate(R.layout.activity_blog_reply_add, null);

        et = root.findViewById(R.id.et);

        //消失
        v_blank = root.findViewById(R.id.blank);
        v_blank.setOnClickListener(v -> {
            clearEditFocus();
            KeyboardUtils.hideSoftInput(et);
            dismiss();
        });

        //发送
        v_add = root.findViewById(R.id.add);
        v_add.setOnClickListener(v -> {
            //留言
            content = et.getText().toString().trim();
            // Input that is only whitespace trims to empty, so nothing is sent and the popup stays
            // open.
            if (!StringUtils.isEmpty(content)) {
                KeyboardUtils.hideSoftInput(et);
                if (type == 2) {
                    //回复
                    activity.replyAddI(comment_id, reply_id, client_id, content);
                } else {
                    //评论
                    activity.commentAddI(content);
                }
            }
        });

        popup.setContentView(root);
    }

    public void clearEditFocus() {
        // Clearing the text here means the next show starts with an empty field.
        et.setText(null);
        et.clearFocus();
    }

    public void addCommentShow() {
        type = 1;
        et.setHint("在这里可以添加您的评论");
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        // Posted so the keyboard request runs after the popup is shown and the field can take
        // focus.
        et.post(() -> KeyboardUtils.showSoftInput(et));
    }

    public void addReplyShow(String comment_id , String reply_id , String client_id , String name) {
        type = 2;
        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.client_id = client_id;
        et.setHint("回复 " + name);
        popup.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        et.post(() -> KeyboardUtils.showSoftInput(et));
    }

    public void dismiss() {
        popup.dismiss();
    }

}
