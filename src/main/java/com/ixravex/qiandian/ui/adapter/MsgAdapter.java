/*
 * Shows message entries in a RecyclerView and opens a detail screen when a row is tapped.
 * onCreateViewHolder inflates the same row layout for every view type. onBindViewHolder fills the
 * row through MsgViewHolder.setData and attaches a click handler that picks the target activity
 * from the entry's key_type. Entries come from the mData list and screens are started through
 * mContext, both held by BaseRvAdapter.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.costco.RefundManageDetailActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderDetailActivity;
import com.ixravex.qiandian.ui.costco.shop.ShopManageOrderDetailActivity;
import com.ixravex.qiandian.ui.media.MediaDetailActivity;
import com.ixravex.qiandian.ui.order.RefundDetailActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrderDetailActivity;
import com.ixravex.qiandian.ui.personal.MsgDto;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends BaseRvAdapter<MsgDto> {
    public MsgAdapter(List<MsgDto> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MsgViewHolder(parent, R.layout.lvitem_msg);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MsgViewHolder) {
            MsgViewHolder msgHolder = (MsgViewHolder) holder;
            MsgDto msgDto = mData.get(position);
            msgHolder.setData(msgDto);

            // The listener is set again on every bind, replacing the one left on a recycled row,
            // and it captures this position's msgDto. A null key_type would make the String switch
            // throw NullPointerException on tap.
            msgHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                // "4" has no target page
                switch (msgDto.getKey_type()) {
                    // ext_data is written back to JSON and parsed as ShortVideo, so its fields
                    // must match that class. The video is sent as a one-element ArrayList under
                    // videos, with from set to 0. A null ext_data makes the tap do nothing.
                    case "1":
                        if (msgDto.getExt_data() != null) {
                            String videoJson = JsonConvert.toJson(msgDto.getExt_data());
                            ShortVideo shortVideo = JsonConvert.fromJson(videoJson, ShortVideo.class);
                            List<ShortVideo> videos = new ArrayList<>();
                            videos.add(shortVideo);
                            intent.setClass(mContext, VideoPlayActivity.class);
                            intent.putExtra("from", 0);
                            intent.putExtra("videos", (ArrayList<ShortVideo>) videos);
                            mContext.startActivity(intent);
                        }
                        break;

                    case "2":
                        // Uses the same JSON round trip, here into MediaDto, which is passed whole
                        // under media. With no ext_data there is no navigation.
                        if (msgDto.getExt_data() != null) {
                            String mediaJson = JsonConvert.toJson(msgDto.getExt_data());
                            MediaDto mediaDto = JsonConvert.fromJson(mediaJson, MediaDto.class);
                            intent.setClass(mContext, MediaDetailActivity.class);
                            intent.putExtra("media", mediaDto);
                            mContext.startActivity(intent);

                        }
                        break;

                    case "3":
                        // Cases 3, 7 and 8 pass only key_id under id, so unlike 1 and 2 they
                        // navigate even when ext_data is null.
                        intent.setClass(mContext, ShopOrderDetailActivity.class);
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "5":
                        // Cases 5 and 6 open the same screen and differ only in the int extra
                        // type: 1 for case 5, 2 for case 6.
                        intent.setClass(mContext, RefundDetailActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "7":
                        intent.setClass(mContext, ShopManageOrderDetailActivity.class);
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "8":
                        intent.setClass(mContext, ServiceManageOrderDetailActivity.class);
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "6":
                        intent.setClass(mContext, RefundDetailActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "9":
                        // Cases 9 and 10 send type as the String "1" or "2", not as an int as in
                        // cases 5 and 6, so the receiving screen has to read it with the String
                        // getter.
                        intent.setClass(mContext, RefundManageDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    case "10":
                        intent.setClass(mContext, RefundManageDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", msgDto.getKey_id());
                        mContext.startActivity(intent);
                        break;

                    // Any code not listed leaves the tap with no effect.
                    default:
                        break;
                }
            });
        }
    }

    static class MsgViewHolder extends BaseRvHolder<MsgDto> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.from)
        TextView from;

        public MsgViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(MsgDto msgDto) {
            // Only copies four strings into the row; create_at is shown exactly as delivered, with
            // no date formatting here.
            title.setText(msgDto.getTitle());
            time.setText(msgDto.getCreate_at());
            content.setText(msgDto.getContent());
            from.setText(msgDto.getFrom_content());
        }
    }
}
