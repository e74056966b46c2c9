/*
 * Shows a list of ServiceProject items in a RecyclerView and uses the same data for several
 * screens. The type passed to the constructor picks one holder class and layout for every row.
 * Binding gives the row its values through the holder's setData and attaches click handlers that
 * send the row's project, or its id, to an optional OnServiceGoodsListener. Each holder reads its
 * bound view fields right after the base constructor returns.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class ServiceGoodsAdapter extends BaseRvAdapter<ServiceProject> {

    /**
     * Fixed for the adapter's lifetime and read on every onCreateViewHolder. Because it ignores
     * viewType, all rows of one adapter use the same holder class.
     */
    private final int type;
    /**
     * May stay null; every click handler checks it when the click happens, so a listener set after
     * binding still receives clicks.
     */
    private OnServiceGoodsListener onServiceGoodsListener;

    public ServiceGoodsAdapter(List<ServiceProject> data, Context context, int type) {
        super(data, context);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps type to a row: 1 or 4 gives the editable "mine" row; 2 and 6 both give
        // ServiceGoodsHomeHolder with different layouts; 3 gives the city row; any other value,
        // for example 0 or 5, falls through to the search row.
        if (type == 1 || type == 4) {
            return new ServiceMineGoodsHolder(parent, R.layout.item_service_goods_main);
        } else if (type == 2) {
            return new ServiceGoodsHomeHolder(parent, R.layout.item_service_goods_home);
        }else if (type == 6) {
            return new ServiceGoodsHomeHolder(parent, R.layout.item_service_goods_home180);
        } else if (type == 3) {
            return new ServiceGoodsCityHolder(parent, R.layout.item_service_goods_city);
        }
        // Default branch, so no type value is left without a holder.
        return new ServiceGoodsSearchHolder(parent, R.layout.item_service_goods_search);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The project is captured by the lambdas below. A recycled holder gets new listeners on
        // each bind, which replace the old ones, so a click always refers to the row currently
        // shown.
        ServiceProject project = mData.get(position);

        if (holder instanceof ServiceMineGoodsHolder) {
            ServiceMineGoodsHolder mineHolder = (ServiceMineGoodsHolder) holder;
            // Only the edit button reacts on this row, and it passes the whole project rather than
            // its id.
            mineHolder.btEdit.setOnClickListener(view -> {
                if (onServiceGoodsListener != null) onServiceGoodsListener.toEdit(project);
            });
            mineHolder.setData(project);
        } else if (holder instanceof ServiceGoodsHomeHolder) {
            ServiceGoodsHomeHolder homeHolder = (ServiceGoodsHomeHolder) holder;
            homeHolder.itemView.setOnClickListener(view -> {
                if (onServiceGoodsListener != null) onServiceGoodsListener.toDetail(project.getId());
            });
            homeHolder.setData(project);
        } else if (holder instanceof ServiceGoodsCityHolder) {
            ServiceGoodsCityHolder cityHolder = (ServiceGoodsCityHolder) holder;
            cityHolder.itemView.setOnClickListener(view -> {
                if (onServiceGoodsListener != null) onServiceGoodsListener.toDetail(project.getId());
            });
            // The shop area sends the service id while the rest of the row sends the project id,
            // so getService must be non-null for city rows.
            cityHolder.shop.setOnClickListener(view -> {
                if (onServiceGoodsListener != null) onServiceGoodsListener.toShop(project.getService().getId());
            });
            cityHolder.setData(project);
        } else if (holder instanceof ServiceGoodsSearchHolder) {
            ServiceGoodsSearchHolder searchHolder = (ServiceGoodsSearchHolder) holder;
            searchHolder.itemView.setOnClickListener(view -> {
                if (onServiceGoodsListener != null) onServiceGoodsListener.toDetail(project.getId());
            });
            searchHolder.setData(project);
        }

    }

    /**
     * Payload-based partial refreshes make no view changes in this adapter.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {

    }

    public void setOnServiceGoodsListener(OnServiceGoodsListener onServiceGoodsListener) {
        this.onServiceGoodsListener = onServiceGoodsListener;
    }

    /**
     * Callbacks the adapter calls on clicks; it looks them up through the onServiceGoodsListener
     * field, so one listener serves every row.
     */
    public interface OnServiceGoodsListener {
        void toDetail(String id);

        void toShop(String id);

        void toEdit(ServiceProject project);

        void toDel(ServiceProject project);

        void toShelf(ServiceProject project);
    }

    static class ServiceGoodsCityHolder extends BaseRvHolder<ServiceProject> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.service)
        TextView service;
        @BindView(R.id.shop)
        FrameLayout shop;
        @BindView(R.id.father)
        LinearLayout father;

        /**
         * cover is used right after super, which depends on the base constructor having already
         * filled the bound fields.
         */
        public ServiceGoodsCityHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            cover.setRadius(5);
        }

        @Override
        public void setData(ServiceProject data) {
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, cover);
            name.setText(data.getTitle());
            sellPrice.setText(PriceUtil.toRMB(data.getPrice()));
            // Both the shop name and the distance text come from the nested service object, so a
            // row with no service fails here.
            service.setText(data.getService().getName());
            distance.setText(data.getService().getDistanceRange());
        }
    }

    static class ServiceGoodsSearchHolder extends BaseRvHolder<ServiceProject> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.sell_price)
        AppCompatTextView sellPrice;
        @BindView(R.id.count)
        AppCompatTextView count;
        @BindView(R.id.vip_price)
        AppCompatTextView vipPrice;
        @BindView(R.id.commission)
        AppCompatTextView commission;

        public ServiceGoodsSearchHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            cover.setRadius(5);
        }

        @Override
        public void setData(ServiceProject data) {
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, cover);
            name.setText(data.getTitle());
            sellPrice.setText(PriceUtil.toRMB(data.getPrice()));
            count.setText(PriceUtil.getSale(data.getSell_num()));
            // INVISIBLE rather than GONE keeps the member price's space, so rows line up whether
            // or not a positive plus price is shown.
            vipPrice.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.INVISIBLE);
            vipPrice.setText(PriceUtil.getVip(data.getPlus_price()));
        }
    }

    public static class ServiceMineGoodsHolder extends BaseRvHolder<ServiceProject> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.bt_edit)
        TextView btEdit;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.vip_price)
        TextView vipPrice;

        public ServiceMineGoodsHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            cover.setRadius(5);
        }

        @Override
        public void setData(ServiceProject data) {
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, cover);
            name.setText(data.getTitle());
            // Formats raw values with String.format instead of PriceUtil, so the price appears as
            // String.valueOf of whatever getPrice returns; "12.5" becomes "￥12.5".
            sellPrice.setText(String.format("￥%s", data.getPrice()));
            vipPrice.setText(String.format("会员 %s", data.getPlus_price()));
            // Visibility is decided after the text is set; a plus price that is not above zero
            // leaves the text in place but hidden.
            vipPrice.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static class ServiceGoodsHomeHolder extends BaseRvHolder<ServiceProject> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.sell_price)
        AppCompatTextView sellPrice;
        @BindView(R.id.count)
        AppCompatTextView count;
        @BindView(R.id.vip_price)
        AppCompatTextView vipPrice;

        public ServiceGoodsHomeHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            // Forced visible once at creation; setData only changes its text, never its
            // visibility.
            count.setVisibility(View.VISIBLE);
            cover.setRadius(5);
        }

        @Override
        public void setData(ServiceProject data) {
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, cover);
            name.setText(data.getTitle());
            sellPrice.setText(PriceUtil.toRMB(data.getPrice()));
            count.setText(PriceUtil.getSale(data.getSell_num()));
            vipPrice.setText(PriceUtil.getVip(data.getPlus_price()));
            vipPrice.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
