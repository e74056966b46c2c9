/*
 * Renders team list rows for either the fan list or the shop list, chosen once by from at
 * construction. Every position uses the single TeamHolder layout. onBindViewHolder fills the
 * avatar, nickname, a date and a one-line summary whose fields depend on from, and sets a click
 * that opens a detail screen with the row's id. For shop rows it also rebuilds the nested
 * LinearLayout from the row's listItems through setItemData. The data list mData and the context
 * mContext come from BaseRvAdapter.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 團隊
 */
public class TeamRvAdapter extends BaseRvAdapter<TeamInfo> {
    /**
     * Compared both with TeamFragment.TYPE_SHOP and with the literal 1, which has the same value.
     * Any other value renders rows as fans.
     */
    private final int from;

    public TeamRvAdapter(List<TeamInfo> list, Context context, int from) {
        super(list, context);
        this.from = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is not read: every row uses lvitem_team.
        return new TeamHolder(viewGroup, R.layout.lvitem_team);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TeamHolder) {
            TeamHolder h = (TeamHolder) holder;
            TeamInfo d = mData.get(position);

            ImageWorker.loadCirclePic(mContext, d.getAvatar(), R.mipmap.default_avatar, h.ivAvatar);
            h.tvNickname.setText(d.getNickname());
            // The date label is hidden on shop rows, although its text is set in both branches.
            h.tvCount.setVisibility(from == 1 ? View.GONE : View.VISIBLE);

            if (from == TeamFragment.TYPE_SHOP) {//商铺
                h.tvCount.setText(d.getCreate_at());
                h.tvUsername.setText(String.format("累计营业%s元  |  收款%s次  |  有%s名客人", d.getTurnover_sale(), d.getCollection_num(), d.getHistory_num()));
                ArrayList<TeamInfo> list = d.getListItems();
                // Holders are recycled, so nested rows from an earlier binding are removed before
                // new ones are added. Without this, the sub-list would grow each time a shop row
                // is rebound.
                h.ll.removeAllViews();
                if (list == null || list.isEmpty()) {
                    h.ll.setVisibility(View.GONE);
                } else {
                    h.ll.setVisibility(View.VISIBLE);
                    setItemData(list, h.ll);
                }
                // Shop rows open ClientServiceActivity with the row id, while fan rows below open
                // ClientCenterActivity.
                h.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ClientServiceActivity.class).putExtra("id", d.getId())));
            } else {//粉丝 vip
                h.tvCount.setText(d.getCreate_at());
                // For example, consume_total 12, consume_num 3 and patronize_num 2 give the
                // consume text with 12, 3 and 2. A null field prints as null through
                // String.format.
                h.tvUsername.setText(String.format("消费累计%s元  |  消费%s次  |  光顾%s家商铺", d.getConsume_total(), d.getConsume_num(), d.getPatronize_num()));
                h.ll.setVisibility(View.GONE);
                h.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ClientCenterActivity.class).putExtra("id", d.getId())));
            }
        }
    }

    /**
     * Inflates one item_team row per entry into ll and hides the divider line only on the first.
     * Two entries therefore show one divider between them.
     */
    private void setItemData(ArrayList<TeamInfo> data, LinearLayout ll) {
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_team, ll, false);
            ItemHolder h = new ItemHolder(view);
            if (i == 0) h.line.setVisibility(View.GONE);
            else h.line.setVisibility(View.VISIBLE);
            TeamInfo d = data.get(i);
            ImageWorker.loadCirclePic(mContext, d.getAvatar(), R.mipmap.default_avatar, h.ivAvatar);
            h.tvNickname.setText(d.getNickname());
            h.tvTime.setText(d.getCreate_at());
            ll.addView(view);
        }
    }

    /**
     * Binding is done by the adapter's onBindViewHolder rather than by setData.
     */
    static class TeamHolder extends BaseRvHolder<TeamInfo> {
        @
                BindView(R.id.iv_avatar)
        AppCompatImageView ivAvatar;
        @
                BindView(R.id.tv_nickname)
        TextView tvNickname;
        @
                BindView(R.id.tv_time)
        TextView tvTime;
        @
                BindView(R.id.tv_count)
        TextView tvCount;
        @
                BindView(R.id.tv_username)
        TextView tvUsername;
        @
                BindView(R.id.ll)
        LinearLayout ll;
        @
                BindView(R.id.v)
        LinearLayout v;

        public TeamHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(TeamInfo data) {

        }
    }

    /**
     * A plain holder for nested rows, not a RecyclerView holder. It only binds views, and
     * setItemData creates a new one for every row it inflates.
     */
    static class ItemHolder {
        @
                BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @
                BindView(R.id.tv_nickname)
        TextView tvNickname;
        @
                BindView(R.id.tv_time)
        TextView tvTime;
        @
                BindView(R.id.line)
        View line;

        public ItemHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
