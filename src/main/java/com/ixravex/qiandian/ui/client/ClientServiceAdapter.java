/*
 * Builds the list for one shop's page. Row 0 shows the shop header with a banner, row 1 a
 * recommended-goods list, row 2 evaluations and row 3 a section title; rows from 4 onward show one
 * SettledDto each from mData. Callers feed the first three rows through setService,
 * setServiceProjects and setServiceEvaluates, and each of these stores its data and asks for only
 * its own row to be redrawn. onBindViewHolder reads those fields by position and builds fresh
 * nested adapters for rows 1 and 2. User actions go out through OnClientServiceListener, which is
 * checked for null at click time, so it may be set after binding.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.adapter.ServiceGoodsAdapter;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.util.StartUtil;
import com.ixravex.qiandian.view.BannerView;

import java.util.ArrayList;
import java.util.List;

public class ClientServiceAdapter extends BaseRvAdapter<SettledDto> {
    /**
     * Checked at each click rather than at bind time, so it may be set or replaced at any time;
     * with none set, clicks do nothing.
     */
    private OnClientServiceListener onClientServiceListener;
    /**
     * Null until the first setService; while it is null, the header row binds nothing.
     */
    private Service service;
    /**
     * Rebuilt from service's image URLs on each setService and handed to the banner in
     * onBindViewHolder.
     */
    private ArrayList<BannerDto> bannerDtos;
    private ArrayList<ServiceProject> serviceProjects;
    private ArrayList<ServiceEvaluate> serviceEvaluates;
    /**
     * Shown in the evaluation title; null or empty reads as 0.
     */
    private String evaluatesCount;

    /**
     * Host-side actions. The evaluation callbacks also pass the nested adapter and the row index,
     * so the host can update that adapter's row at pos.
     */
    public interface OnClientServiceListener {
        void toNavigation();

        void toPay();

        void toGoodsList();

        void toEvaluateList();

        void toEvaluateDetail(String id);

        void toClient(String accountId);

        void focusAdd(ClientServiceEvaluateAdapter evaluateAdapter, ServiceEvaluate evaluate, int pos);

        void focusRemove(ClientServiceEvaluateAdapter evaluateAdapter, ServiceEvaluate evaluate, int pos);

        void toLove(ClientServiceEvaluateAdapter evaluateAdapter, ServiceEvaluate evaluate, int pos);
    }

    public ClientServiceAdapter(List<SettledDto> data, Context context) {
        super(data, context);
    }

    /**
     * Partial redraw of the header. Only DetailHolder is handled: it resets the logo, name,
     * address, score text, distance and rating from service, but leaves the banner and click
     * listeners as they were. It expects service to be non-null, and setService assigns it before
     * its payload notify.
     */
    @Override
    protected void changeRefresh(@NonNull ViewHolder holder, int pos, @NonNull List payloads) {
        if (holder instanceof DetailHolder) {
            DetailHolder detailHolder = (DetailHolder) holder;
            ImageWorker.loadPic(mContext, service.getLogo(), R.mipmap.default_image, detailHolder.cover);
            detailHolder.name.setText(service.getName());
            detailHolder.tvAddress.setText(service.getAddress());
            detailHolder.tvPoint.setText(String.format("%s分", service.getReply_total_point()));
            detailHolder.tvDistance.setText(service.getDistanceRange());
            detailHolder.barPoint.setRating(StartUtil.getStartTCount(service.getReply_total_point()));
        }
    }

    /**
     * Four fixed rows come before the shop rows, so with an empty mData the list still has four
     * items; 3 shops give 7.
     */
    @Override
    public int getItemCount() {
        return mData.size() + 4;
    }

    /**
     * These values match the positions of the fixed rows because getItemViewType returns the
     * position itself.
     */
    private static final int STYLE_SERVICE_DETAIL = 0;
    private static final int STYLE_SERVICE_RECOMMEND = 1;
    private static final int STYLE_SERVICE_EVALUATE = 2;
    private static final int STYLE_SERVICE_LIKE = 3;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Rows 1 to 3 share one layout and holder type; any type above 3, which means every shop
        // row, gets a ServiceHolder.
        if (viewType == STYLE_SERVICE_DETAIL) {
            return new DetailHolder(viewGroup, R.layout.item_client_service_detail);
        } else if (viewType == STYLE_SERVICE_RECOMMEND) {
            return new RvDHolder(viewGroup, R.layout.item_client_service_recommend);
        } else if (viewType == STYLE_SERVICE_EVALUATE) {
            return new RvDHolder(viewGroup, R.layout.item_client_service_recommend);
        } else if (viewType == STYLE_SERVICE_LIKE) {
            return new RvDHolder(viewGroup, R.layout.item_client_service_recommend);
        } else {
            return new ServiceHolder(viewGroup, R.layout.item_service_service_detail);
        }
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position; a shop
     * at position 6 gets type 6 and falls to the default branch of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Header row holder; its setData is empty because the adapter fills it from service, not from
     * a SettledDto.
     */
    public static class DetailHolder extends BaseRvHolder<SettledDto> {
        @BindView(R.id.bv)
        BannerView bv;
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.v_point)
        FrameLayout vPoint;
        @BindView(R.id.tv_point)
        AppCompatTextView tvPoint;
        @BindView(R.id.tv_distance)
        AppCompatTextView tvDistance;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.v_pay)
        LinearLayout vPay;

        public DetailHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // cover is used right after super, so the base constructor must already have bound the
            // views.
            cover.setRadius(5);
        }

        @Override
        public void setData(SettledDto data) {

        }
    }

    /**
     * One shop row, filled from its own SettledDto through setData.
     */
    public static class ServiceHolder extends BaseRvHolder<SettledDto> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.tv_point)
        AppCompatTextView tvPoint;
        @BindView(R.id.tv_distance)
        AppCompatTextView tvDistance;
        @BindView(R.id.tv3)
        AppCompatTextView tv3;

        public ServiceHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            cover.setRadius(5);
        }

        @Override
        public void setData(SettledDto data) {
            ImageWorker.loadPic(getContext(), data.getLogo(), R.mipmap.default_image, cover);
            name.setText(data.getName());
            tv3.setText(data.getAddress());
            tvPoint.setText(String.format("%s分", data.getReply_total_point()));
            tvDistance.setText(data.getDistanceRange());
            barPoint.setRating(StartUtil.getStartTCount(data.getReply_total_point()));
        }
    }

    /**
     * Section holder for rows 1 to 3: a title, a more link, an empty-state block and a nested
     * RecyclerView, all set by position in onBindViewHolder.
     */
    public static class RvDHolder extends BaseRvHolder<SettledDto> {
        @BindView(R.id.tv_title1)
        AppCompatTextView tvTitle1;
        @BindView(R.id.tv_more)
        AppCompatTextView tvMore;
        @BindView(R.id.v_more)
        LinearLayout vMore;
        @BindView(R.id.tv_empty)
        AppCompatTextView tvEmpty;
        @BindView(R.id.v_empty)
        LinearLayout vEmpty;
        @BindView(R.id.rys)
        RecyclerView rys;

        public RvDHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(SettledDto data) {

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder instanceof DetailHolder) {
            DetailHolder detailHolder = (DetailHolder) holder;
            // Without a service the header is left untouched; the first setService later asks for
            // a full rebind of row 0.
            if (service != null) {
                detailHolder.bv.setCoverWidth(-SizeUtils.dp2px(10));
                detailHolder.bv.setMinScale(0.8f);

                detailHolder.bv.setBannerList(bannerDtos);
                ImageWorker.loadPic(mContext, service.getLogo(), R.mipmap.default_image, detailHolder.cover);
                detailHolder.name.setText(service.getName());
                detailHolder.tvAddress.setText(service.getAddress());
                detailHolder.tvPoint.setText(String.format("%s分", service.getReply_total_point()));
                detailHolder.tvDistance.setText(service.getDistanceRange());
                detailHolder.barPoint.setRating(StartUtil.getStartTCount(service.getReply_total_point()));
                // Listeners are attached on every bind and replace the earlier ones on these
                // views.
                detailHolder.tvAddress.setOnClickListener(v -> {
                    if (onClientServiceListener != null) onClientServiceListener.toNavigation();
                });
                detailHolder.vPay.setOnClickListener(v -> {
                    if (onClientServiceListener != null) onClientServiceListener.toPay();
                });
            }
        } else if (holder instanceof RvDHolder) {
            RvDHolder rvDHolder = (RvDHolder) holder;
            // RvDHolder rows are told apart only by position: 1 is recommended goods, 2 is
            // evaluations, 3 is the title above the shop rows.
            if (position == 1) {
                rvDHolder.tvMore.setText("查看更多");
                rvDHolder.tvTitle1.setText("推荐");
                // A missing list becomes an empty one, so the nested adapter and the size check
                // below never see null.
                if (serviceProjects == null) {
                    serviceProjects = new ArrayList<>();
                }
                // A new nested adapter is built on each bind of this row, so setServiceProjects
                // followed by notifyItemChanged(1) is enough to show fresh data.
                ServiceGoodsAdapter goodsAdapter = new ServiceGoodsAdapter(serviceProjects, mContext, 6);
                // Only opening a project's detail is handled here; the shop, edit, delete and
                // shelf callbacks do nothing in this list.
                goodsAdapter.setOnServiceGoodsListener(new ServiceGoodsAdapter.OnServiceGoodsListener() {
                    @Override
                    public void toDetail(String id) {
                        mContext.startActivity(new Intent(mContext, ProjectDetailActivity.class).putExtra("id", id));
                    }

                    @Override
                    public void toShop(String id) {

                    }

                    @Override
                    public void toEdit(ServiceProject service) {

                    }

                    @Override
                    public void toDel(ServiceProject service) {

                    }

                    @Override
                    public void toShelf(ServiceProject service) {

                    }
                });
                rvDHolder.rys.setAdapter(goodsAdapter);
                rvDHolder.rys.setLayoutManager(new LinearLayoutManager(mContext));

                // The empty block shows when the list has no items, while the list itself still
                // gets its adapter.
                rvDHolder.vEmpty.setVisibility(serviceProjects.size() == 0 ? View.VISIBLE : View.GONE);
                rvDHolder.tvEmpty.setText("暂无商品信息");

                rvDHolder.vMore.setVisibility(View.VISIBLE);
                rvDHolder.vMore.setOnClickListener(v -> {
                    if (onClientServiceListener != null) onClientServiceListener.toGoodsList();
                });
            } else if (position == 2) {
                rvDHolder.tvMore.setText("查看全部");
                // For example, evaluatesCount "12" gives 评价(12), and null gives 评价(0).
                rvDHolder.tvTitle1.setText(String.format("评价(%s)", StringUtils.isEmpty(evaluatesCount) ? "0" : evaluatesCount));
                if (serviceEvaluates == null) {
                    serviceEvaluates = new ArrayList<>();
                }
                // A nested adapter is set only when there are evaluations; with none, the row
                // relies on the empty block below.
                if (serviceEvaluates.size() > 0) {
                    ClientServiceEvaluateAdapter evaluateAdapter = new ClientServiceEvaluateAdapter(serviceEvaluates, mContext, 2);
                    rvDHolder.rys.setAdapter(evaluateAdapter);
                    rvDHolder.rys.setLayoutManager(new LinearLayoutManager(mContext));
                    // Each callback forwards to the host with the adapter built in this bind, so
                    // the host's updates reach the list on screen until the row is rebound.
                    evaluateAdapter.setOnEvaluateListener(new ClientServiceEvaluateAdapter.OnEvaluateListener() {
                        @Override
                        public void toDetail(ServiceEvaluate serviceEvaluate) {
                            if (onClientServiceListener != null)
                                onClientServiceListener.toEvaluateDetail(serviceEvaluate.getId());
                        }

                        @Override
                        public void focusAdd(ServiceEvaluate serviceEvaluate, int pos) {
                            if (onClientServiceListener != null)
                                onClientServiceListener.focusAdd(evaluateAdapter, serviceEvaluate, pos);
                        }

                        @Override
                        public void focusRemove(ServiceEvaluate serviceEvaluate, int pos) {
                            if (onClientServiceListener != null)
                                onClientServiceListener.focusRemove(evaluateAdapter, serviceEvaluate, pos);
                        }

                        @Override
                        public void toLove(ServiceEvaluate serviceEvaluate, int pos) {
                            if (onClientServiceListener != null)
                                onClientServiceListener.toLove(evaluateAdapter, serviceEvaluate, pos);
                        }

                        @Override
                        public void toClient(String accountId) {
                            if (onClientServiceListener != null)
                                onClientServiceListener.toClient(accountId);
                        }
                    });
                }

                rvDHolder.vMore.setVisibility(View.VISIBLE);
                rvDHolder.vMore.setOnClickListener(v -> {
                    if (onClientServiceListener != null) onClientServiceListener.toEvaluateList();
                });

                rvDHolder.vEmpty.setVisibility(serviceEvaluates.size() == 0 ? View.VISIBLE : View.GONE);
                rvDHolder.tvEmpty.setText("还没有人评价哦，快去评价吧");
            } else if (position == 3) {
                // Row 3 has no list of its own; its empty block reflects whether any shop rows
                // follow.
                rvDHolder.vEmpty.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                rvDHolder.tvEmpty.setText("暂无店铺信息");
                rvDHolder.tvTitle1.setText("猜你喜欢");
            }

        } else if (holder instanceof ServiceHolder) {
            // Shop rows start after the four fixed rows, so position 4 reads mData.get(0) and
            // position 6 reads mData.get(2).
            SettledDto data = mData.get(position - 4);
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            serviceHolder.setData(data);
            // Tapping a shop opens ClientServiceActivity with that shop's id, taken from this
            // bind's data.
            serviceHolder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ClientServiceActivity.class).putExtra("id", data.getId())));
        }
    }

    public void setService(Service service) {
        // Both branches store service and rebuild the banner list from getImages_urls(), which
        // must not return null or the loop throws. Only the notify differs. The first call does a
        // full rebind of row 0, which sets the banner and listeners. Later calls pass payload 0 to
        // ask for a partial redraw like the one changeRefresh performs, and that redraw does not
        // hand the new banner list to the banner.
        if (this.service != null) {
            this.service = service;
            bannerDtos = new ArrayList<>();
            for (String s : service.getImages_urls()) {
                BannerDto bannerDto = new BannerDto(s);
                bannerDtos.add(bannerDto);
            }
            notifyItemChanged(0, 0);
        } else {
            this.service = service;
            bannerDtos = new ArrayList<>();
            for (String s : service.getImages_urls()) {
                BannerDto bannerDto = new BannerDto(s);
                bannerDtos.add(bannerDto);
            }
            notifyItemChanged(0);
        }
    }

    public void setServiceProjects(ArrayList<ServiceProject> serviceProjects) {
        // Keeps the caller's list itself rather than a copy and redraws row 1 only; passing null
        // shows the empty block.
        this.serviceProjects = serviceProjects;
        notifyItemChanged(1);
    }

    public void setServiceEvaluates(ArrayList<ServiceEvaluate> serviceEvaluates, String evaluatesCount) {
        // Same pattern for row 2, whose title also shows evaluatesCount.
        this.serviceEvaluates = serviceEvaluates;
        this.evaluatesCount = evaluatesCount;
        notifyItemChanged(2);
    }

    public void setOnClientServiceListener(OnClientServiceListener onClientServiceListener) {
        this.onClientServiceListener = onClientServiceListener;
    }
}
