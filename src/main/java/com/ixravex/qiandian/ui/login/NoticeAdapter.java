package com.ixravex.qiandian.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.DateUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;

import java.util.ArrayList;
import java.util.Date;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {


    private final Context context;
    private final ArrayList<EMConversation> conversations;

    public NoticeAdapter(Context context, ArrayList<EMConversation> conversations) {
        this.context = context;
        this.conversations = conversations;

    }


    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_conversation, parent, false);
        NoticeHolder menuVH = new NoticeHolder(view);

        return menuVH;
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        EMConversation conversation = conversations.get(position);

        if (conversation.getUnreadMsgCount() > 0) {
            holder.count.setText(String.valueOf(conversation.getUnreadMsgCount()));
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.count.setVisibility(View.INVISIBLE);
        }

        holder.state.setVisibility(View.INVISIBLE);
        if (conversation.getAllMsgCount() != 0) {
            EMMessage last = conversation.getLastMessage();
            String avatar = "";
            String nickname = "";
            if (last.direct() == EMMessage.Direct.SEND) {
                avatar = last.getStringAttribute("avatar", "");
                nickname = last.getStringAttribute("nickname", "");
            } else {
                avatar = last.getStringAttribute("self_avatar", "");
                nickname = last.getStringAttribute("self_nickname", "");
            }

            ImageWorker.loadCirclePic(context,avatar,R.mipmap.default_avatar,holder.avatar);
            holder.nickname.setText(nickname);
            holder.content.setText(EaseSmileUtils.getSmiledText(context, EaseCommonUtils.getMessageDigest(last, context)), TextView.BufferType.SPANNABLE);
            holder.time.setText(DateUtils.getTimestampString(new Date(last.getMsgTime())));
            if (last.direct() == EMMessage.Direct.SEND && last.status() == EMMessage.Status.FAIL) {
                holder.state.setVisibility(View.VISIBLE);
            } else {
                holder.state.setVisibility(View.INVISIBLE);
            }
        }

        holder.info.setTag(conversation);
        holder.info.setOnClickListener(v -> {
            EMConversation conversation1 = (EMConversation) v.getTag();
            if (conversation1.conversationId().equals(EMClient.getInstance().getCurrentUser()))
                return;
            if (conversation1.getAllMsgCount() > 0) {
                EMMessage last = conversation1.getLastMessage();
                String avatar = "";
                String nickname = "";
                if (last.direct() == EMMessage.Direct.SEND) {
                    avatar = last.getStringAttribute("avatar", "");
                    nickname = last.getStringAttribute("nickname", "");
                } else {
                    avatar = last.getStringAttribute("self_avatar", "");
                    nickname = last.getStringAttribute("self_nickname", "");
                }

                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userId", conversation1.conversationId());
                intent.putExtra("nickname", nickname);
                intent.putExtra("avatar", avatar);
                context.startActivity(intent);
            }
        });

        holder.delete.setTag(conversation);
        holder.delete.setOnClickListener(v -> {
            EMConversation conversation12 = (EMConversation) v.getTag();
            EMClient.getInstance().chatManager().deleteConversation(conversation12.conversationId(), true);
            conversations.remove(conversation12);
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }


    static class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info)
        View info;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.state)
        ImageView state;
        @BindView(R.id.delete)
        TextView delete;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
