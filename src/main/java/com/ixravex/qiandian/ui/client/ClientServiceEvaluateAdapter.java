/*
 * Shows a list of service reviews as RecyclerView rows, each a ServiceEvaluateHolder inflated from
 * one layout. onBindViewHolder fills a row through the holder's setData and builds the picture
 * grid, with the video cover first and then the images. It attaches click handlers that all
 * forward to the one OnEvaluateListener given to setOnEvaluateListener. changeRefresh redraws only
 * the like or follow views, keyed by an int payload code. The type fixed at construction changes
 * layout and behaviour: 3 shows dividers, the reply count and a larger grid, and 2 caps the list
 * at two rows.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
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

/**
 * 服务对应的评论
 */

public class ClientServiceEvaluateAdapter extends BaseRvAdapter<ServiceEvaluate> {
    /**
     * Display mode for the adapter's whole life. Only 2 and 3 get special handling, and any other
     * value takes the default path.
     */
    private final int type;

    public ClientServiceEvaluateAdapter(List<ServiceEvaluate> data, Context context, int type) {
        super(data, context);
        this.type = type;
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof ServiceEvaluateHolder) {
            ServiceEvaluateHolder vh = (ServiceEvaluateHolder) holder;
            final int np = (int) payloads.get(0);
            ServiceEvaluate data;
            // Both branches read the same item. Type 3 also shows the divider lines again.
            if (type == 3) {
                data = (ServiceEvaluate) mData.get(position);
                vh.lineTop.setVisibility(View.VISIBLE);
                vh.lineBottom.setVisibility(View.VISIBLE);
            } else {
                data = (ServiceEvaluate) mData.get(position);
            }
            switch (np) {
                // like state changed
                case 204:
                    vh.tvFabulous.setCompoundDrawablesWithIntrinsicBounds(data.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
                    // Same icon choice and count formatting as setData, so a partial refresh looks
                    // the same as a full bind.
                    vh.tvFabulous.setText(BaseUtil.trans2w(data.getTopCount(), "w"));
                    break;
                // follow state changed
                case 206:
                    // Repeats the follow styling in onBindViewHolder. Change texts, backgrounds or
                    // colours in both places together.
                    vh.tvFocus.setText(data.isFocus() ? R.string.str_followed : R.string.str_follow_add);
                    vh.tvFocus.setBackgroundResource(data.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
                    vh.tvFocus.setTextColor(ColorUtils.getColor(data.isFocus() ? R.color.txt_hint : R.color.colorAccent));
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row kind, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceEvaluateHolder(parent, R.layout.item_service_evaluate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceEvaluateHolder) {
            ServiceEvaluateHolder vh = (ServiceEvaluateHolder) holder;
            ServiceEvaluate data = (ServiceEvaluate) mData.get(position);

            // Type 3 shows both dividers and the reply count. Other types show only lineTop1,
            // hidden on row 0 so the list does not open with a divider. Type never changes, so
            // recycled rows stay consistent.
            if (type == 3) {
                vh.lineTop.setVisibility(View.VISIBLE);
                vh.lineBottom.setVisibility(View.VISIBLE);
                vh.tvReply.setVisibility(View.VISIBLE);
            } else {
                vh.lineTop1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            // Fills avatar, name, rating, like and reply counts, text, time and the quality badge
            // before the listeners below are attached.
            vh.setData(data);


            // Passes the position captured at this bind, so the listener gets the index the row
            // had when last bound.
            vh.tvFabulous.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.toLove(data, position);
            });

            // Grid entries: a video cover flagged true goes ahead of image URLs flagged false. For
            // example, a video plus two images from Str2list gives [cover, img1, img2].
            ArrayList<ImageDto> imgList = new ArrayList<>();
            List<String> picList = BaseUtil.Str2list(data.getImage());

            for (String str : picList) {
                imgList.add(new ImageDto(str, str, false));
            }

            if (!StringUtils.isEmpty(data.getVideoId())) {
                imgList.add(0, new ImageDto(data.getCover(), data.getCover(), true));
            }

            // Visibility is set on every bind, so a recycled row never keeps showing the previous
            // item's grid.
            if (imgList.isEmpty()) {
                vh.gv.setVisibility(View.GONE);
            } else {
                PictureAdapter pictureAdapter = new PictureAdapter(mContext, data.getVideoId(), data.getCover(), imgList, type == 3 ? 3 : 0, type == 3 ? 0 : 3, type == 3 ? 9 : 3);
                if (type != 3) {
                    // Outside type 3, tapping a picture opens the review detail.
                    pictureAdapter.setOnPicClickListener(() -> {
                        if (onEvaluateListener != null)
                            onEvaluateListener.toDetail(data);
                    });
                }
                vh.gv.setAdapter(pictureAdapter);
                if (type == 3) {
                    // Type 3 uses three columns once there are three or more entries and two
                    // otherwise. For example, a cover plus one image gives two columns. Other
                    // types keep the grid's own column setting.
                    if (imgList.size() >= 3) {
                        vh.gv.setNumColumns(3);
                    } else {
                        vh.gv.setNumColumns(2);
                    }
                }
                vh.gv.setVisibility(View.VISIBLE);
                // A touch on grid space with no cell opens the review detail, just as a tap on the
                // row does.
                vh.gv.setOnTouchInvalidPositionListener((motionEvent, i) -> {
                    if (onEvaluateListener != null)
                        onEvaluateListener.toDetail(data);
                    return true;
                });
            }
            if (type == 3) {
                // In type 3 both the client area and the top divider open the reviewer's page.
                // Anonymous reviews show a toast instead, and admin-added reviews show a refusal
                // toast. Change both handlers together.
                vh.vClient.setOnClickListener(v -> {
                    if (data.getOpenAnonymous() == 1) {
                        ToastUtil.showShort(R.string.tip_niming);
                    } else {
                        if (data.getIsAdminAdd() == 1) {
                            ToastUtil.showShort("该用户不允许查看");
                        } else {
                            if (onEvaluateListener != null)
                                onEvaluateListener.toClient(data.getClientId());
                        }
                    }
                });
                vh.lineTop.setOnClickListener(v -> {
                    if (data.getOpenAnonymous() == 1) {
                        ToastUtil.showShort(R.string.tip_niming);
                    } else {
                        if (data.getIsAdminAdd() == 1) {
                            ToastUtil.showShort("该用户不允许查看");
                        } else {
                            if (onEvaluateListener != null)
                                onEvaluateListener.toClient(data.getClientId());
                        }
                    }
                });
            }

            // The follow button is shown only for named, non-admin comments, and other rows hide
            // it. INVISIBLE hides the follow button on the user's own comment but keeps its space.
            if (data.getOpenAnonymous() != 1 && data.getIsAdminAdd() != 1) {
                // With no stored user the button stays visible. The login check is made on tap
                // instead.
                if (App.getInstance().getUser_2() != null && App.getInstance().getUser_2().getId().equals(data.getClientId())) {
                    vh.vFocus.setVisibility(View.INVISIBLE);
                } else {
                    vh.vFocus.setVisibility(View.VISIBLE);
                }
            } else {
                vh.vFocus.setVisibility(View.GONE);
            }
            // Styling runs even when vFocus is hidden, so a recycled row never keeps another
            // review's follow state.
            vh.tvFocus.setText(data.isFocus() ? R.string.str_followed : R.string.str_follow_add);
            vh.tvFocus.setBackgroundResource(data.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
            vh.tvFocus.setTextColor(ColorUtils.getColor(data.isFocus() ? R.color.txt_hint : R.color.colorAccent));
            // Nothing happens when logged out or with no listener set. The current isFocus value
            // decides between focusAdd and focusRemove.
            vh.vFocus.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onEvaluateListener != null) {
                    if (!data.isFocus()) {
                        onEvaluateListener.focusAdd(data, position);
                    } else {
                        onEvaluateListener.focusRemove(data, position);
                    }
                }
            });
            // Tapping the rest of the row opens the review detail.
            vh.itemView.setOnClickListener(v -> {
                if (onEvaluateListener != null)
                    onEvaluateListener.toDetail(data);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Type 2 shows at most two reviews: 5 items give 2 rows, and 1 item gives 1 row. Other
        // types show every item.
        return type == 2 ? Math.min(mData.size(), 2) : mData.size();
    }

    /**
     * Holder for one review row. Its annotated fields are filled by
     * ClientServiceEvaluateAdapter$ServiceEvaluateHolder_ViewBinding.
     */
    static class ServiceEvaluateHolder extends BaseRvHolder<ServiceEvaluate> {
        @BindView(R.id.line_top1)
        View lineTop1;
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.img_selected)
        AppCompatImageView imgSelected;
        @BindView(R.id.tv_focus)
        AppCompatTextView tvFocus;
        @BindView(R.id.v_focus)
        LinearLayout vFocus;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.gv)
        NoScrollGridView gv;
        @BindView(R.id.tv_reply)
        AppCompatTextView tvReply;
        @BindView(R.id.tv_fabulous)
        AppCompatTextView tvFabulous;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.v_client)
        LinearLayout vClient;

        public ServiceEvaluateHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(ServiceEvaluate data) {
            ImageWorker.loadCirclePic(getContext(), data.getAvatar(), R.mipmap.default_avatar, avatar);
            nickname.setText(data.getNickname());
            // The star count comes from the review level through StartUtil, not directly from the
            // level value.
            barPoint.setRating((StartUtil.getStartTCount(data.getLevel())));
            tvFabulous.setCompoundDrawablesWithIntrinsicBounds(data.isLove() ? R.mipmap.service_detail_fabulous : R.mipmap.service_detail_fabulous_cancel, 0, 0, 0);
            tvFabulous.setText(BaseUtil.trans2w(data.getTopCount(), "w"));
            tvReply.setText(BaseUtil.trans2w(data.getCommentCount(), "w"));
            content.setText(data.getContent());
            // Prefixes the creation time with a fixed Chinese label.
            tvTime.setText(String.format("发布于：%s", data.getCreateTime()));
            // The quality badge shows only when highQualityComment equals 1, and any other value
            // hides it.
            imgSelected.setVisibility(data.getHighQualityComment() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One listener shared by every row. It stays null until set, and every handler checks for
     * null, so earlier taps are ignored.
     */
    private OnEvaluateListener onEvaluateListener;

    public interface OnEvaluateListener {
        void focusAdd(ServiceEvaluate info, int position);

        void focusRemove(ServiceEvaluate info, int position);

        void toLove(ServiceEvaluate info, int position);

        void toDetail(ServiceEvaluate info);

        void toClient(String clientId);
    }

    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    public interface OnEvaluateListListener {
        void selectAll();

        void selectGood();

        void selectImg();

        void selectBad();
    }
}
