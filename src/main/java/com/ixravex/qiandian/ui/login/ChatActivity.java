/*
 * Private chat screen that reads the peer's id, nickname and avatar from the intent, lists that
 * peer's conversation, and sends text messages through the EMClient chat manager. refresh is the
 * single reload path: it copies every message of the conversation into messages, notifies
 * ChatAdapter and scrolls to the end. It runs after creation, on resume, after each send, on
 * sign-in success, and on received, delivered or recalled events. The message listener is added
 * only while SP_CHAT_INIT_CODE says the chat is signed in, and it is removed in onPause.
 */
package com.ixravex.qiandian.ui.login;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.ixravex.base.SpApi;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Private chat with one user (extras "userId", "nickname", "avatar"). Shows the conversation the
 * chat client holds for that user; sending adds a text message to it. Each sent message carries
 * the peer's "nickname"/"avatar" and the sender's "self_nickname"/"self_avatar", which is what
 * NoticeAdapter and the notification in MainActivity read back.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Looked up inside getViewAddMargin rather than in afterCreated, so the field is set whenever
     * the base class asks for the view.
     */
    private FrameLayout vTitle;
    private RecyclerView rv;
    private EditText etContent;

    /**
     * Peer's chat id. It is both the recipient of sent messages and the key of the conversation
     * shown. When it is null, send does nothing.
     */
    private String userId;
    private String nickname;
    /**
     * Peer's avatar from the intent. It is shown on every received row and written into each sent
     * message.
     */
    private String avatar;
    /**
     * What the chat client answered when signing in failed; shown again on each send while the
     * chat is not signed in.
     */
    private String offlineMsg;
    /**
     * Copy of the conversation that each refresh rebuilds. ChatAdapter reads positions and view
     * types from it, so it changes only on the UI thread and just before notifyDataSetChanged.
     */
    private final ArrayList<EMMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // A missing extra stays null: the title shows empty, sending is blocked without userId,
        // and a null nickname or avatar is sent as an empty string.
        userId = getIntent().getStringExtra("userId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(nickname);
        rv = (RecyclerView) findViewById(R.id.rv);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_send).setOnClickListener(v -> send());

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter();
        rv.setAdapter(adapter);
        // The adapter is set before this first refresh, which runs even before sign-in and shows
        // whatever conversation the client already holds.
        refresh();

        // Same sign-in as MainActivity.chatLogin; a failure shows the client's own message.
        if (!isChatInit()) chatLogin();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only when signed in; otherwise chatLogin's success callback adds the listener.
        // Refreshing here picks up messages that came while the screen was paused.
        if (isChatInit()) {
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            refresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal is unconditional, so it pairs with either of the two places that add the
        // listener.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private boolean isChatInit() {
        // SPUtils returns false for a missing key, so until a sign-in succeeds this reads as not
        // signed in.
        return SPUtils.getInstance().getBoolean(SpApi.SP_CHAT_INIT_CODE);
    }

    private void chatLogin() {
        LoginInfo loginInfo = BaseApplication.getInstance().getLoginInfo();
        // Without login info there is no account to sign in with. The chat stays offline, and
        // since offlineMsg stays null, sends show no toast.
        if (loginInfo == null) {
            return;
        }
        // Only the listener registration, the refresh and the toast are posted with runOnUiThread;
        // the offlineMsg and flag writes happen on the thread the callback runs on.
        EMClient.getInstance().login(loginInfo.getId(), loginInfo.getPassword(), new EMCallBack() {
            @Override
            public void onSuccess() {
                offlineMsg = null;
                // Saving the flag makes later onResume calls and later visits register the
                // listener directly instead of signing in again.
                SPUtils.getInstance().put(SpApi.SP_CHAT_INIT_CODE, true);
                runOnUiThread(() -> {
                    EMClient.getInstance().chatManager().addMessageListener(messageListener);
                    refresh();
                });
            }

            @Override
            public void onError(int code, String message) {
                // Kept so that every later send while not signed in repeats the same reason.
                offlineMsg = message;
                runOnUiThread(() -> ToastUtil.showShort(message));
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void send() {
        String content = etContent.getText().toString().trim();
        // Blank input after trimming, or a missing peer id, sends nothing and leaves the field's
        // text as it is.
        if (StringUtils.isEmpty(content) || StringUtils.isEmpty(userId)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // The peer's details go under "nickname" and "avatar", and the sender's under the self_
        // keys. The self_avatar value is what ChatAdapter later shows beside this message.
        message.setAttribute("nickname", nickname == null ? "" : nickname);
        message.setAttribute("avatar", avatar == null ? "" : avatar);
        message.setAttribute("self_nickname", selfNickname());
        message.setAttribute("self_avatar", selfAvatar());
        // The message is sent even when not signed in. The refresh below shows whatever the
        // conversation then holds, and the saved sign-in error is toasted.
        EMClient.getInstance().chatManager().sendMessage(message);
        etContent.setText("");
        refresh();
        if (!isChatInit() && offlineMsg != null) {
            ToastUtil.showShort(offlineMsg);
        }
    }

    private String selfNickname() {
        // Prefers the user profile, then the login info, then an empty string, so the attribute is
        // never null. For example, a profile with no nickname and a login nickname "A" gives "A".
        User user = BaseApplication.getInstance().getUser_2();
        if (user != null && user.getNickname() != null) return user.getNickname();
        LoginInfo info = BaseApplication.getInstance().getLoginInfo();
        return info == null || info.getNickName() == null ? "" : info.getNickName();
    }

    private String selfAvatar() {
        User user = BaseApplication.getInstance().getUser_2();
        if (user != null && user.getAvatar() != null) return user.getAvatar();
        LoginInfo info = BaseApplication.getInstance().getLoginInfo();
        return info == null || info.getAvatar() == null ? "" : info.getAvatar();
    }

    /**
     * Reloads the messages of this user's conversation (none until the first one is sent or
     * received) and scrolls to the newest.
     */
    private void refresh() {
        messages.clear();
        // getConversation gives null for a peer with no conversation yet; the list then stays
        // empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        // Guarded because on an empty list the position would be -1.
        if (!messages.isEmpty()) rv.scrollToPosition(messages.size() - 1);
    }

    /**
     * Received, delivered and recalled events each trigger a full refresh on the UI thread. The
     * event lists are ignored, so an event from any peer reloads this conversation.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            runOnUiThread(ChatActivity.this::refresh);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
            runOnUiThread(ChatActivity.this::refresh);
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            runOnUiThread(ChatActivity.this::refresh);
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * Received messages on the left with the peer's avatar, sent ones on the right with the
     * user's own; a sent message that failed shows the state mark.
     */
    private class ChatAdapter extends RecyclerView.Adapter<ChatHolder> {
        private static final int TYPE_RECEIVE = 0;
        private static final int TYPE_SEND = 1;

        @Override
        public int getItemViewType(int position) {
            // Direction picks the layout: SEND rows use the send layout, and every other direction
            // uses the receive layout.
            return messages.get(position).direct() == EMMessage.Direct.SEND ? TYPE_SEND : TYPE_RECEIVE;
        }

        @Override
        public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int res = viewType == TYPE_SEND ? R.layout.rvitem_chat_send : R.layout.rvitem_chat_receive;
            return new ChatHolder(LayoutInflater.from(ChatActivity.this).inflate(res, parent, false));
        }

        @Override
        public void onBindViewHolder(ChatHolder holder, int position) {
            EMMessage message = messages.get(position);
            boolean send = message.direct() == EMMessage.Direct.SEND;
            // Sent rows use the avatar stored on each message; received rows all use the intent's
            // avatar, whatever each message carried.
            String pic = send ? message.getStringAttribute("self_avatar", "") : avatar;
            ImageWorker.loadCirclePic(ChatActivity.this, pic, R.mipmap.default_avatar, holder.avatar);
            holder.time.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            // The digest goes through EaseSmileUtils and is set as SPANNABLE, so the spans it
            // returns are kept.
            holder.content.setText(EaseSmileUtils.getSmiledText(ChatActivity.this,
                    EaseCommonUtils.getMessageDigest(message, ChatActivity.this)), TextView.BufferType.SPANNABLE);
            // A holder may be reused across rows, so visibility is set both ways on every bind.
            // Received rows never show the mark; sent rows show it only when their status is FAIL.
            holder.state.setVisibility(send && message.status() == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /**
     * Used for both layouts, so each must define the avatar, time, content and state ids, or
     * binding fails on a null view.
     */
    private static class ChatHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView time;
        final TextView content;
        final ImageView state;

        ChatHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.content);
            state = (ImageView) itemView.findViewById(R.id.state);
        }
    }
}
