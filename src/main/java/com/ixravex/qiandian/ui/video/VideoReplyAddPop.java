/*
 * Runs a bottom dialog with one text field, used to add a comment to a video or to reply to a
 * comment. addCommentShow or addReplyShow sets the mode and the hint, plus the ids for a reply,
 * then shows the dialog and opens the keyboard. Tapping add sends the trimmed text to the
 * listener's commentAddI or replyAddI, chosen by that mode. Tapping the blank area clears the
 * field, hides the keyboard and dismisses the dialog.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class VideoReplyAddPop extends BaseDialog {
    @BindView(R.id.et)
    AppCompatEditText et;
    /**
     * 1 for a comment and 2 for a reply; any value other than 2, including the initial 0, is
     * treated as a comment.
     */
    private int type;
    private OnVideoReplyListener onVideoReplyListener;
    /**
     * Reply ids from the last addReplyShow; switching to comment mode does not clear them.
     */
    private String comment_id;
    private String reply_id;
    private String client_id;
    private String content;

    public VideoReplyAddPop(Context context) {
        super(context, R.style.MyDialogStyleBottomW);
        this.setCancelable(true);
    }

    @Override
    public void afterCreated() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_reply_add;
    }

    @OnClick({R.id.blank, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blank:
                clearEditFocus();
                KeyboardUtils.hideSoftInput(et);

                dismiss();
                break;
            case R.id.add:
                // Input that is only whitespace trims to empty and is ignored, and the dialog
                // stays open.
                content = et.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(et);

                // The dialog stays open after a send; this method dismisses only on the blank tap.
                if (type == 2) {
                    if (onVideoReplyListener != null) {
                        onVideoReplyListener.replyAddI(comment_id, reply_id, client_id, content);
                    }
                } else {
                    if (onVideoReplyListener != null) {
                        onVideoReplyListener.commentAddI(content);
                    }
                }
                break;
        }
    }

    public void clearEditFocus() {
        et.setText(null);
        et.clearFocus();
    }

    public void addCommentShow() {
        type = 1;
        et.setHint("在这里可以添加您的评论");
        show();
        // The keyboard request is posted so it runs after show has put the field in the window.
        et.post(() -> KeyboardUtils.showSoftInput(et));
    }

    public void addReplyShow(String comment_id, String reply_id, String client_id,String nickname) {
        type = 2;

        this.comment_id = comment_id;
        this.reply_id = reply_id;
        this.client_id = client_id;

        et.setHint("回复 "+nickname);
        show();
        et.post(() -> KeyboardUtils.showSoftInput(et));
    }

    @Override
    protected int getGravity() {
        return 0;
    }

    public void setOnVideoReplyListener(OnVideoReplyListener onVideoReplyListener) {
        this.onVideoReplyListener = onVideoReplyListener;
    }

    public interface OnVideoReplyListener {
        void commentAddI(String content);

        void replyAddI(String comment_id, String reply_id, String client_id, String content);

        void resetVideo();
    }
}
