/*
 * Shows a list of friends, each row with a round avatar, a nickname and a chat button, and reports
 * taps to one OnFriendListener set from outside. The adapter keeps no per-row state:
 * onBindViewHolder reads the item at the position, fills the views directly and installs fresh
 * click handlers each time, so the holder's own setData stays empty. Taps on the chat button and
 * taps on the rest of the row go to different listener methods.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.personal.FriendDto;

import java.util.ArrayList;

public class FriendAdapter extends BaseRvAdapter<FriendDto> {

    public FriendAdapter(Context context, ArrayList<FriendDto> data) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendHolder(parent, R.layout.item_friend);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FriendHolder) {
            final FriendDto dto = mData.get(position);
            FriendHolder friendHolder = (FriendHolder) holder;
            ImageWorker.loadCirclePic(mContext, dto.getAvatar(), R.mipmap.default_avatar, friendHolder.avatar);
            friendHolder.nickname.setText(dto.getNickname());
            // The lambda captures this row's dto, so a chat tap passes that friend's id, nickname
            // and avatar; with no listener set the tap does nothing.
            friendHolder.chat.setOnClickListener(v -> {
                if (onFriendListener != null) {
                    onFriendListener.toChat(dto.getId(),dto.getNickname(),dto.getAvatar());
                }
            });
            friendHolder.itemView.setOnClickListener(v -> {
                if (onFriendListener != null) {
                    onFriendListener.toClientCenter(dto.getId());
                }
            });
        }
    }

    static class FriendHolder extends BaseRvHolder<FriendDto> {

        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.chat)
        AppCompatTextView chat;

        public FriendHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(FriendDto friendDto) {

        }
    }

    /**
     * The listener is read at click time, not bind time, so a listener set after rows are shown
     * still gets their taps.
     */
    private OnFriendListener onFriendListener;

    public void setOnFriendListener(OnFriendListener onFriendListener) {
        this.onFriendListener = onFriendListener;
    }

    public interface OnFriendListener {
        void toClientCenter(String clientId);
        void toChat(String clientId,String nickName,String avatar);
    }
}
