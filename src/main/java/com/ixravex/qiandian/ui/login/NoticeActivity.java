package com.ixravex.qiandian.ui.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.SlideRecyclerView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TopicMsg;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.personal.FanActivity;
import com.ixravex.qiandian.ui.personal.MsgActivity;
import com.ixravex.qiandian.ui.personal.MyReplyActivity;
import com.ixravex.qiandian.ui.personal.NoticeFabulousActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv)
    SlideRecyclerView rv;



    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("消息");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(this, conversations);
        rv.setAdapter(adapter);

        clickMsg();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SPUtils.getInstance().getBoolean("chat_init")) {
            refresh();
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (SPUtils.getInstance().getBoolean("chat_init")) {
            EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        }

        SPUtils.getInstance().put("chat_msg_count", 0);
    }

    @OnClick({R.id.iv_back, R.id.v_good, R.id.v_fan, R.id.v_my, R.id.v_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_fan:
                ActivityUtils.startActivity(FanActivity.class);
                break;
            case R.id.v_good:
                ActivityUtils.startActivity(NoticeFabulousActivity.class);
                break;
            case R.id.v_my:
                ActivityUtils.startActivity(MsgActivity.class);
                break;
            case R.id.v_reply:
                ActivityUtils.startActivity(MyReplyActivity.class);
                break;
        }
    }

    private final ArrayList<EMConversation> conversations = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                conversations.clear();
                conversations.addAll(loadConversationList());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {

        if (event.getType() == EventType.CHAT_INIT) {
            refresh();
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
        }
    }

    private void refresh() {
        if (!mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessage(1);
        }
    }

    private final EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refresh();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
            refresh();
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object change) {

        }
    };

    private void clickMsg() {

        NetWorker.tag(this).clickMsg(new JsonCallback<BaseModel<TopicMsg>>() {
            @Override
            public void onSuccess(Response<BaseModel<TopicMsg>> response) {

            }
        });
    }

    private List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();

        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    Pair pair = new Pair(conversation.getLastMessage().getMsgTime(),
                            conversation);
                    sortList.add(pair);
                }
            }
        }

        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }


        List<EMConversation> conversations1 = new ArrayList<>();

        for (Pair<Long, EMConversation> item : sortList) {
            EMConversation conversation = item.second;
            if (conversation.getType() != EMConversation.EMConversationType.ChatRoom) {

                conversations1.add(conversation);
            }
        }

        return conversations1;
    }

    // newest last message first
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            }
            if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });

    }

    private NoticeAdapter adapter;
}
