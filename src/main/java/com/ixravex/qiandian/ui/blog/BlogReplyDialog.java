/*
 * Bottom-anchored dialog where the user types a reply or comment and hands it to an
 * OnReplyListener. type 2 selects reply mode, which keeps the comment, client and reply ids and
 * calls onReply; any other type keeps only the topic id and calls onComment. The text watcher
 * keeps content in step with the field and restyles the add button. onViewClicked reads content,
 * reports it and dismisses. The soft keyboard is requested when the dialog appears and hidden
 * before it goes.
 */
package com.ixravex.qiandian.ui.blog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class BlogReplyDialog extends BaseDialog {

    private final int type;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.add)
    TextView add;

    /**
     * Only the ids for the chosen type are set and the rest stay null; content stays null until
     * the first text change.
     */
    private String comment_id, reply_id, client_id, content, topic_id;
    private OnReplyListener onReplyListener;

    protected BlogReplyDialog(Context context,
                              int type,
                              String name,
                              String topic_id,
                              String comment_id, String client_id, String reply_id) {
        super(context, R.style.MyDialogStyleBottom);
        // Lets the back key close the dialog without sending anything.
        setCancelable(true);
        this.type = type;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(layoutParams);

        if (type == 2) {
            this.comment_id = comment_id;
            this.reply_id = reply_id;
            this.client_id = client_id;
        } else {
            this.topic_id = topic_id;
        }

        et.setHint("回复： " + name);
    }

    @Override
    public void show() {
        super.show();
        // Requested after super.show so the field is on screen; afterCreated posts the same
        // request as well.
        KeyboardUtils.showSoftInput(et);
    }

    @Override
    public void dismiss() {
        // Hidden before super.dismiss, while the field is still attached to the dialog window.
        KeyboardUtils.hideSoftInput(et);
        super.dismiss();
    }

    @Override
    public void afterCreated() {

        // Posted so the request runs after the field has been attached and laid out.
        et.post(() -> {
            KeyboardUtils.showSoftInput(et);
        });

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty; for example "  hi "
                // becomes "hi", length 2, and the button takes the yellow background and dark
                // text.
                content = s.toString().trim();

                add.setBackground(ResourceUtils.getDrawable(content.length() > 0 ?
                        R.drawable.bg_yellow_f1_15 : R.drawable.bg_black_f7_15));
                add.setTextColor(ColorUtils.getColor(content.length() > 0 ?
                        R.color.black_33 : R.color.black_99));
            }
        });

    }

    @OnClick(R.id.add)
    public void onViewClicked(View view) {

        // Nothing is sent for null, empty or whitespace-only text, and the dialog stays open.
        if (StringUtils.isEmpty(content))
            return;

        KeyboardUtils.hideSoftInput(view);

        // Without a listener the text is dropped, but the dialog is still dismissed.
        if (onReplyListener != null) {
            if (type == 2)
                onReplyListener.onReply(comment_id, content, client_id, reply_id);
            else
                onReplyListener.onComment(topic_id, content);
        }

        dismiss();
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_reply_add_new;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Callbacks for the two modes: the dialog calls onReply when type is 2 and onComment for any
     * other type.
     */
    public interface OnReplyListener {

        void onReply(String comment_id,
                     String content,
                     String client_id,
                     String reply_id);

        void onComment(String topic_id, String content);
    }

}
