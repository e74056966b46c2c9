/*
 * Drives a RecyclerView that shows one service evaluation followed by its replies. Row 0 is a
 * header drawn from a separately supplied ServiceEvaluateDetail, and each later row shows
 * mData[position - 1], so there is always one row more than mData has entries. onCreateViewHolder
 * gives the header holder to type 0 only. onBindViewHolder fills rows and routes taps to an
 * optional OnEvaluateListener, and changeRefresh redraws just the like or follow state from a
 * payload code. Set the detail before the header is bound.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.picture.PictureAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.util.StartUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientServiceEvaluateReplyAdapter extends BaseRvAdapter<ServiceEvaluate> {
    /**
     * Header data, kept apart from mData. While it is null, onBindViewHolder leaves the header
     * unfilled. changeRefresh on the header row needs it to be set.
     */
    private ServiceEvaluateDetail serviceEvaluateDetail;
    /**
     * Receives every row action. It may be null: each listener call below is null-checked, so taps
     * then start nothing, although the anonymous and admin toasts still appear.
     */
    private OnEvaluateListener onEvaluateListener;

    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    public ClientServiceEvaluateReplyAdapter(List<ServiceEvaluate> mData, Context context) {
        super(mData, context);
    }

    public void setServiceEvaluateDetail(ServiceEvaluateDetail serviceEvaluateDetail) {
        this.serviceEvaluateDetail = serviceEvaluateDetail;
    }


    /**
     * Partial rebind driven by payloads, reading only the first entry, which must be an Integer. A
     * reply row reads mData[position - 1], so position 3 reads mData[2]. Code 204 redraws that
     * reply's like icon and count. For the header, 204 does the same from serviceEvaluateDetail,
     * and 206 redraws the follow label, background and text colour. Any other code changes
     * nothing.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof ServiceEvaluateReplyHolder) {
            ServiceEvaluateReplyHolder nrh = (ServiceEvaluateReplyHolder) holder;
            int type = (int) payloads.get(0);
            ServiceEvaluate serviceEvaluate1 = mData.get(position - 1);
            switch (type) {
                case 204://点赞
                    nrh.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(serviceEvaluate1.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
                    nrh.tvFabulous.setText(BaseUtil.trans2w(serviceEvaluate1.getTopCount(), "w"));
                    break;
            }
        } else if (holder instanceof ServiceEvaluateHolder) {
            ServiceEvaluateHolder nrh = (ServiceEvaluateHolder) holder;
            int type = (int) payloads.get(0);
            switch (type) {
                case 204:
                    nrh.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(serviceEvaluateDetail.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
                    nrh.tvFabulous.setText(BaseUtil.trans2w(serviceEvaluateDetail.getTopCount(), "w"));
                    break;
                case 206:
                    // These three calls mirror the follow styling in onBindViewHolder, so the two
                    // places must change together.
                    nrh.tvFocus.setText(serviceEvaluateDetail.isFocus() ? R.string.str_followed : R.string.str_follow_add);
                    nrh.tvFocus.setBackgroundResource(serviceEvaluateDetail.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
                    nrh.tvFocus.setTextColor(ColorUtils.getColor(serviceEvaluateDetail.isFocus() ? R.color.txt_hint : R.color.colorAccent));
                    break;
            }
        }
    }

    /**
     * getItemViewType returns the position itself, so only position 0 arrives here as type 0 and
     * gets the detail layout. Every other position gets a reply holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new ServiceEvaluateHolder(viewGroup, R.layout.item_service_evaluate_detail);
        } else {
            return new ServiceEvaluateReplyHolder(viewGroup, R.layout.item_service_evaluate_reply);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is filled here from serviceEvaluateDetail rather than through the holder's
        // setData. If the detail is null, neither branch matches and the row stays as inflated.
        if (holder instanceof ServiceEvaluateHolder && serviceEvaluateDetail != null) {
            //点击头部
            ServiceEvaluateHolder nrh = (ServiceEvaluateHolder) holder;
            nrh.itemView.setOnClickListener(v -> {

            });
            ImageWorker.loadCirclePic(mContext, serviceEvaluateDetail.getAvatar(), R.mipmap.default_avatar, nrh.avatar);
            nrh.nickname.setText(serviceEvaluateDetail.getNickname());
            nrh.barPoint.setRating(StartUtil.getStartTCount(serviceEvaluateDetail.getLevel()));
            nrh.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(serviceEvaluateDetail.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
            nrh.tvFabulous.setText(BaseUtil.trans2w(serviceEvaluateDetail.getTopCount(), "w"));
            nrh.tvReply.setText(BaseUtil.trans2w(serviceEvaluateDetail.getCommentCount(), "w"));
            nrh.content.setText(serviceEvaluateDetail.getContent());
            nrh.tvTime.setText(String.format("发布于：%s", serviceEvaluateDetail.getCreateTime()));
            // Flags are compared with 1: the quality badge and the delete button show only for
            // exactly 1 and are otherwise removed from the layout (GONE).
            nrh.evaluateSelected.setVisibility(serviceEvaluateDetail.getHighQualityComment() == 1 ? View.VISIBLE : View.GONE);
            nrh.ivDelete.setVisibility(serviceEvaluateDetail.getHasDel() == 1 ? View.VISIBLE : View.GONE);
            nrh.ivShop.setRadius(5);
            ImageWorker.loadPic(mContext, serviceEvaluateDetail.getLogo(), nrh.ivShop);
            nrh.tvAddress.setText(serviceEvaluateDetail.getAddress());
            nrh.name.setText(serviceEvaluateDetail.getName());
            nrh.barPoint1.setRating(StartUtil.getStartTCount(serviceEvaluateDetail.getReplyTotalPoint()));
            nrh.tvPoint.setText(String.format("%s分", serviceEvaluateDetail.getReplyTotalPoint()));
            //图片
            List<ImageDto> imageDtos = new ArrayList<>();
            // Builds the media list for the grid. Each entry from the image string becomes a
            // non-video ImageDto, and a non-empty video id puts the cover first as a video entry.
            // For example, two images plus a video give [cover, img1, img2].
            for (String image : BaseUtil.Str2list(serviceEvaluateDetail.getImage())) {
                imageDtos.add(new ImageDto(image, image, false));
            }
            if (!StringUtils.isEmpty(serviceEvaluateDetail.getVideoId()))
                imageDtos.add(0, new ImageDto(serviceEvaluateDetail.getCover(), serviceEvaluateDetail.getCover(), true));
            if (imageDtos.isEmpty()) {
                nrh.gv.setVisibility(View.GONE);
            } else {
                PictureAdapter adapter = new PictureAdapter(mContext,
                        serviceEvaluateDetail.getVideoId(),
                        serviceEvaluateDetail.getCover(),
                        imageDtos,
                        3,
                        0,
                        9);
                nrh.gv.setAdapter(adapter);
                // Column count depends only on list size. Three or more entries use three columns,
                // and one or two use two. For example, a video cover plus one image gives 2
                // columns, and four images give 3.
                if (imageDtos.size() >= 3) {
                    nrh.gv.setNumColumns(3);
                } else {
                    nrh.gv.setNumColumns(2);
                }
                nrh.gv.setVisibility(View.VISIBLE);
            }


            nrh.tvReply.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.toReply();
            });
            //删除
            nrh.ivDelete.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.delComment();
            });
            //点赞
            nrh.tvFabulous.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.loveComment();
            });
            //点击头像
            nrh.avatar.setOnClickListener(v -> {
                // Access rule shared with the nickname handler below: anonymous posts and
                // admin-added posts show a toast instead of opening the author. Only the remaining
                // case calls toClient with the client id.
                if (serviceEvaluateDetail.getOpenAnonymous() == 1) {
                    ToastUtil.showShort(R.string.tip_niming);
                } else if (serviceEvaluateDetail.getIsAdminAdd() == 1) {
                    ToastUtil.showShort("该用户不允许查看");
                } else {
                    if (onEvaluateListener != null)
                        onEvaluateListener.toClient(serviceEvaluateDetail.getClientId());
                }
            });
            nrh.nickname.setOnClickListener(v -> {
                if (serviceEvaluateDetail.getOpenAnonymous() == 1) {
                    ToastUtil.showShort(R.string.tip_niming);
                } else if (serviceEvaluateDetail.getIsAdminAdd() == 1) {
                    ToastUtil.showShort("该用户不允许查看");
                } else {
                    if (onEvaluateListener != null)
                        onEvaluateListener.toClient(serviceEvaluateDetail.getClientId());
                }
            });
            //关注
            if (serviceEvaluateDetail.getOpenAnonymous() != 1 && serviceEvaluateDetail.getIsAdminAdd() != 1) {
                if (App.getInstance().getUser_2() != null && App.getInstance().getUser_2().getId().equals(serviceEvaluateDetail.getClientId())) {
                    nrh.vFocus.setVisibility(View.GONE);
                } else {
                    nrh.vFocus.setVisibility(View.VISIBLE);
                }
            }
            nrh.tvFocus.setText(serviceEvaluateDetail.isFocus() ? R.string.str_followed : R.string.str_follow_add);
            nrh.tvFocus.setBackgroundResource(serviceEvaluateDetail.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
            nrh.tvFocus.setTextColor(ColorUtils.getColor(serviceEvaluateDetail.isFocus() ? R.color.txt_hint : R.color.colorAccent));
            // The tap is ignored unless App reports a login. Otherwise the current isFocus value
            // chooses focusAdd or focusRemove, and the listener receives the detail object itself.
            // A changeRefresh with payload 206 redraws the button from that object's isFocus.
            nrh.vFocus.setOnClickListener(v -> {
                if (!App.getInstance().isLogin())
                    return;
                if (onEvaluateListener != null) {
                    if (!serviceEvaluateDetail.isFocus()) {
                        onEvaluateListener.focusAdd(serviceEvaluateDetail);
                    } else {
                        onEvaluateListener.focusRemove(serviceEvaluateDetail);
                    }
                }

            });
            //点击进入店铺
            nrh.vShop.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.toShop();
            });
        } else if (holder instanceof ServiceEvaluateReplyHolder) {
            ServiceEvaluateReplyHolder srh = (ServiceEvaluateReplyHolder) holder;
            // Reply rows are shifted by the header: adapter position 1 shows mData[0], and
            // position 5 shows mData[4].
            ServiceEvaluate serviceEvaluate = mData.get(position - 1);
            srh.setData(serviceEvaluate);
            srh.ivDelete.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.delReply(serviceEvaluate.getId());
            });
            srh.tvFabulous.setOnClickListener(v -> {
                if (onEvaluateListener != null) {
                    // The adapter position is passed, not the mData index. A listener that updates
                    // mData[position - 1] can therefore notify this same position with payload
                    // 204.
                    onEvaluateListener.loveComment(serviceEvaluate, position);
                }
            });
            srh.avatar.setOnClickListener(v -> {
                if (onEvaluateListener != null) {
                    onEvaluateListener.toClient(serviceEvaluate.getClientId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty reply list still yields one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type. Only 0 is treated specially in
        // onCreateViewHolder, so every reply position maps to the reply layout.
        return position;
    }

    /**
     * Reply row holder. ServiceEvaluateReplyHolder_ViewBinding assigns these six fields by id, and
     * setData fills them from one ServiceEvaluate, showing delete only when getHasDel() is 1.
     */
    static class ServiceEvaluateReplyHolder extends BaseRvHolder<ServiceEvaluate> {
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.tv_fabulous)
        AppCompatTextView tvFabulous;
        @BindView(R.id.iv_delete)
        FrameLayout ivDelete;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        public ServiceEvaluateReplyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }


        @Override
        public void setData(ServiceEvaluate data) {
            ImageWorker.loadCirclePic(getContext(), data.getAvatar(), R.mipmap.default_avatar, avatar);
            nickname.setText(data.getNickname());
            ivDelete.setVisibility(data.getHasDel() == 1 ? View.VISIBLE : View.GONE);
            tvFabulous.setCompoundDrawablesWithIntrinsicBounds(data.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
            tvFabulous.setText(BaseUtil.trans2w(data.getTopCount(), "w"));
            content.setText(data.getContent());
            tvTime.setText(data.getCreateTime());
        }
    }

    /**
     * 服务评价详情
     */
    static class ServiceEvaluateHolder extends BaseRvHolder<ServiceEvaluate> {
        /**
         * Header holder fields. The adapter fills them from serviceEvaluateDetail, not from a
         * ServiceEvaluate passed to setData.
         */
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.evaluate_selected)
        AppCompatImageView evaluateSelected;
        @BindView(R.id.iv_delete)
        FrameLayout ivDelete;
        @BindView(R.id.tv_focus)
        AppCompatTextView tvFocus;
        @BindView(R.id.v_focus)
        LinearLayout vFocus;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.gv)
        NoScrollGridView gv;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_reply)
        AppCompatTextView tvReply;
        @BindView(R.id.tv_fabulous)
        AppCompatTextView tvFabulous;
        @BindView(R.id.iv_shop)
        CornerImageView ivShop;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.bar_point1)
        RatingBar barPoint1;
        @BindView(R.id.v_point)
        FrameLayout vPoint;
        @BindView(R.id.tv_point)
        AppCompatTextView tvPoint;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.v_shop)
        ConstraintLayout vShop;

        public ServiceEvaluateHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ServiceEvaluate data) {

        }

    }

    /**
     * Row action callbacks. The loveComment overload with arguments serves reply rows, receiving
     * the reply and its adapter position, and the no-argument one serves the header. delReply and
     * delComment split the same way, with delReply taking the reply id.
     */
    public interface OnEvaluateListener {

        void loveComment(ServiceEvaluate s, int position);

        void delReply(String id);

        void loveComment();

        void delComment();

        void focusAdd(ServiceEvaluateDetail data);

        void focusRemove(ServiceEvaluateDetail data);

        void toReply();

        void toClient(String cid);

        void toShop();
    }
}
