/*
 * Renders each spec group as a title plus a flow of option chips, and keeps the chosen option of
 * each group in ids, indexed by adapter position. A tap goes to dealAll, which toggles the option
 * and records it in ids. It then recomputes every option's showQ flag through dealOptions,
 * getShowQ and compareArrays against the zero-stock SKUs, redraws everything and reports the
 * joined selection through OnIdGetListener. The constructor can preselect ids from a SkuDto id and
 * sizes the arrays that every later call indexes by position.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.GoodsOptions;
import com.ixravex.qiandian.ui.consume.SkuDto;

import java.util.ArrayList;
import java.util.List;

public class CollageSpecAdapter extends BaseRvAdapter<GoodsOptions> {
    /**
     * Chosen option id per group, one entry per data item; null or "" means nothing is chosen in
     * that group.
     */
    private String[] ids;
    /**
     * Per group, set by getArr when that group's chosen id is not in optionsAllIds.
     */
    private final boolean[] selectQ;
    /**
     * Flat ids of every option in the optionsAllIds argument; options outside this list get showQ
     * forced on at each bind.
     */
    private final List<String> optionsAllIds;
    /**
     * Scanned by getShowQ, which considers only entries whose stock_num is the string "0".
     */
    private final ArrayList<SkuDto> skuDtos;
    /**
     * Joins the per-group ids into one key, e.g. "3_7"; also used to split it, where as a regex it
     * matches literally.
     */
    private final String spec_ = "_";
    /**
     * Separates the two parts of a SkuDto id such as "12-3_7".
     */
    private final String spec_goods = "-";
    /**
     * Rebuilt by getArr: the chosen ids that are not found in optionsAllIds.
     */
    private ArrayList<String> arr = new ArrayList<>();
    private final OnIdGetListener onIdGetListener;
    /**
     * 1 draws chosen chips with the spec_red colour and red background; any other value uses
     * colorAccent and the yellow background.
     */
    int colorStyLe;

    public interface OnIdGetListener {
        void setId(String id);

        void setImg(String url);
    }

    public CollageSpecAdapter(List<GoodsOptions> data, List<GoodsOptions> optionsAllIds, ArrayList<SkuDto> skuDtos, Context context, SkuDto skuDto, int colorStyLe, OnIdGetListener onIdGetListener) {
        super(data, context);
        this.colorStyLe = colorStyLe;
        this.onIdGetListener = onIdGetListener;
        // Preselection example: id "12-3_7" splits into "12" and "3_7", then into ["3","7"], which
        // is kept only with exactly one entry per group; refreshSpec then reports "3_7".
        if (skuDto != null) {
            String[] split = skuDto.getId().split(spec_goods);
            if (split.length == 2) {
                String[] split2 = split[1].split(spec_);
                // getItemCount reads mData, which super has already set, so the count is valid
                // inside the constructor.
                if (split2.length == getItemCount()) {
                    ids = split2;
                }
            }
            if (ids != null) {
                refreshSpec();
            }
        }
        this.skuDtos = skuDtos;
        // Flattened so that reallyQ and getArr can test membership with contains.
        this.optionsAllIds = new ArrayList<>();
        if (optionsAllIds != null) {
            for (GoodsOptions goodsOptions : optionsAllIds) {
                if (goodsOptions != null) {
                    for (GoodsOptions.Options options : goodsOptions.getSysGoodsOptionItemResponses()) {
                        this.optionsAllIds.add(options.getId());
                    }
                }
            }
        }
        // Without a usable preselection every group starts with null, meaning unselected.
        if (ids == null)
            ids = new String[getItemCount()];
        selectQ = new boolean[getItemCount()];
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof GoodsOptionsHolder) {
            // The first payload is taken as an option id; a chip is drawn as chosen only if it
            // matches that id and its model flag is also set, and each such match re-reports the
            // selection.
            String id = (String) payloads.get(0);
            GoodsOptionsHolder rvHolder = (GoodsOptionsHolder) holder;
            GoodsOptions data = mData.get(position);
            rvHolder.specSpec.removeAllViews();
            for (int i1 = 0; i1 < data.getSysGoodsOptionItemResponses().size(); i1++) {
                // 选项
                GoodsOptions.Options options = data.getSysGoodsOptionItemResponses().get(i1);
                View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_new, null);
                CornerImageView img_spec = inflate1.findViewById(R.id.img_spec);
                AppCompatTextView tv_spec = inflate1.findViewById(R.id.tv_spec);
                AppCompatTextView v_top = inflate1.findViewById(R.id.v_top);
                LinearLayout v_spec = inflate1.findViewById(R.id.v_spec);
                img_spec.setRadius(5);
                img_spec.setVisibility(StringUtils.isEmpty(options.getImgUrl()) ? View.GONE : View.VISIBLE);
                if (!StringUtils.isEmpty(options.getImgUrl())) {
                    ImageWorker.loadPic(mContext, options.getImgUrl(), img_spec);
                }
                tv_spec.setText(options.getTitle());
                if (options.getId().equals(id) && options.isSelected()) {
                    // 被选
                    if (colorStyLe == 1) {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.spec_red));
                        v_spec.setBackgroundResource(R.drawable.bg_goods_spec_red_4);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_origine);
                    } else {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                        v_spec.setBackgroundResource(R.drawable.bg_goods_spec_yellow_4);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_yellow);
                    }
                    refreshSpec();
                } else {
                    // 未被选
                    if (colorStyLe == 1) {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.black_33));
                    } else {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.black_99));
                    }
                    v_spec.setBackgroundResource(R.drawable.bg_goods_spec_gray_4);
                    v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_gray);
                }
                // Unlike onBindViewHolder, this path only reads showQ and does not recompute it.
                boolean showQ = options.isShowQ();
                v_top.setVisibility(showQ ? View.VISIBLE : View.GONE);
                v_spec.setOnClickListener(v -> {
                    // 选项点击
                    dealAll(options, position);
                });
                rvHolder.specSpec.addView(inflate1);
            }
        }
    }

    /**
     * Joins ids with "_", e.g. ["3","7"] gives "3_7"; leading empty entries are dropped (["","7"]
     * gives "7"), and if every entry is null the listener receives null.
     */
    private void refreshSpec() {
        String id = "";
        for (String s : ids) {
            if (StringUtils.isEmpty(id)) {
                id = s;
            } else {
                id += spec_ + s;
            }
        }
        if (onIdGetListener != null)
            onIdGetListener.setId(id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsOptionsHolder(parent, R.layout.item_goods_spec);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsOptionsHolder) {
            GoodsOptionsHolder rvHolder = (GoodsOptionsHolder) holder;
            GoodsOptions data = mData.get(position);
            // 规格名
            rvHolder.specTitle.setText(data.getTitle());
            rvHolder.specSpec.removeAllViews();
            for (int i1 = 0; i1 < data.getSysGoodsOptionItemResponses().size(); i1++) {
                // 选项
                GoodsOptions.Options options = data.getSysGoodsOptionItemResponses().get(i1);
                // A chip counts as chosen when ids already holds its id or its model flag is set;
                // the flag case writes back into ids, so the last flagged chip of the group wins.
                boolean selected = false;
                if (ids[position] != null && options.getId() != null) {
                    selected = ids[position].equals(options.getId());
                }
                View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_new, null);
                CornerImageView img_spec = inflate1.findViewById(R.id.img_spec);
                AppCompatTextView tv_spec = inflate1.findViewById(R.id.tv_spec);
                AppCompatTextView v_top = inflate1.findViewById(R.id.v_top);
                LinearLayout v_spec = inflate1.findViewById(R.id.v_spec);
                img_spec.setRadius(5);
                img_spec.setVisibility(StringUtils.isEmpty(options.getImgUrl()) ? View.GONE : View.VISIBLE);
                if (!StringUtils.isEmpty(options.getImgUrl())) {
                    ImageWorker.loadPic(mContext, options.getImgUrl(), img_spec);
                }
                tv_spec.setText(options.getTitle());
                if (selected || options.isSelected()) {
                    // 被选
                    ids[position] = options.getId();
                    if (colorStyLe == 1) {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.spec_red));
                        v_spec.setBackgroundResource(R.drawable.bg_goods_spec_red_4);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_origine);
                    } else {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                        v_spec.setBackgroundResource(R.drawable.bg_goods_spec_yellow_4);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_yellow);
                    }
                } else {
                    // 未被选
                    if (colorStyLe == 1) {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.black_33));
                    } else {
                        tv_spec.setTextColor(ColorUtils.getColor(R.color.black_99));
                    }
                    v_spec.setBackgroundResource(R.drawable.bg_goods_spec_gray_4);
                }
                // Sticky: options outside optionsAllIds are forced on, others keep whatever
                // dealOptions or dealAll last set.
                options.setShowQ(reallyQ(options) || options.isShowQ());
                boolean showQ = options.isShowQ();
                v_top.setVisibility(showQ ? View.VISIBLE : View.GONE);
                v_spec.setOnClickListener(v -> {
                    // 选项点击
                    dealAll(options, position);
                });
                rvHolder.specSpec.addView(inflate1);
            }
        }
    }

    /**
     * True when the option's id is not in optionsAllIds.
     */
    private boolean reallyQ(GoodsOptions.Options options) {
        return !optionsAllIds.contains(options.getId());
    }

    /**
     * Recomputes arr and selectQ together from ids; empty entries leave selectQ false.
     */
    private void getArr() {
        arr = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            String s = ids[i];
            selectQ[i] = false;
            if (!StringUtils.isEmpty(s)) {
                if (!optionsAllIds.contains(s)) {
                    arr.add(s);
                    selectQ[i] = true;
                }
            }
        }
    }

    /**
     * 处理选项点击
     */
    private void dealAll(GoodsOptions.Options options, int position) {
        // Toggles against the model flag, so tapping the chosen chip again clears that group to
        // "".
        boolean selected = !options.isSelected();
        if (selected) {
            // 选中
            ids[position] = options.getId();
        } else {
            // 未选中
            ids[position] = "";
        }
        // Only options with an image report one; deselecting one sends "".
        if (!StringUtils.isEmpty(options.getImgUrl())) {
            if (onIdGetListener != null)
                onIdGetListener.setImg(selected ? options.getImgUrl() : "");
        }
        // ids must already hold the new choice here, because getShowQ reads it.
        dealOptions(position, options.getId(), selected);
        getArr();
        // When any group holds an id outside optionsAllIds, every option in the other groups
        // (selectQ false) gets showQ on, overriding what dealOptions just set.
        if (arr.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // mData 系列
                if (!selectQ[i]) {
                    for (GoodsOptions.Options options2 : mData.get(i).getSysGoodsOptionItemResponses()) {
                       options2.setShowQ(true);
                    }
                }
            }
        }
        // 更新视图
        notifyDataSetChanged();
        refreshSpec();
    }

    /**
     * 更新Options
     */
    private void dealOptions(int position, final String id, boolean selected) {
        // Options in optionsAllIds have showQ reset and then set only if getShowQ lists their id;
        // options outside it are left untouched.
        ArrayList<String> showQ = getShowQ();
        for (int i = 0; i < mData.size(); i++) {
            for (int j = 0; j < mData.get(i).getSysGoodsOptionItemResponses().size(); j++) {
                GoodsOptions.Options mDatum = mData.get(i).getSysGoodsOptionItemResponses().get(j);
                if (!reallyQ(mDatum)) {
                    mDatum.setShowQ(false);
                    if (showQ.size() > 0 && showQ.contains(mDatum.getId())) {
                        mDatum.setShowQ(true);
                    }
                }
            }
            // In the tapped group every flag is cleared and only the tapped option takes the new
            // state, leaving at most one selected option there.
            if (i == position) {
                for (int l = 0; l < mData.get(i).getSysGoodsOptionItemResponses().size(); l++) {
                    GoodsOptions.Options opt = mData.get(i).getSysGoodsOptionItemResponses().get(l);
                    opt.setSelected(false);
                    if (opt.getId().equals(id)) {
                        // 被点选择项 对应的 选择状态
                        opt.setSelected(selected);
                    }
                }
            }
        }
    }

    private ArrayList<String> getShowQ() {
        ArrayList<String> arr = new ArrayList<>();
        ArrayList<String> retArr = new ArrayList<>();
        for (String s : ids) {
            if (StringUtils.isEmpty(s)) continue;
            arr.add(s);
        }
        // With nothing chosen, no option is flagged.
        if(arr.size()==0) return retArr;
        for (SkuDto dto : skuDtos) {
            // A zero-stock SKU contributes when its ids differ from the selection by at most one:
            // that one id, or every selected id if all of its ids are selected.
            if ("0".equals(dto.getStock_num())) {
                // E.g. SKU "3_7_9" against ["3","7"] yields ["9"]; against ["3","7","9"] yields
                // [], so all three are added; against ["3"] yields null and is skipped.
                ArrayList<String> arrs = compareArrays(dto.getOption_item_ids().split("_"), arr);
                if (arrs != null) {
                    if (arrs.size() == 0)
                        arrs = arr;
                    for (String s : arrs) {
                        if (!retArr.contains(s)) retArr.add(s);
                    }
                }
            }
        }
        return retArr;
    }

    private ArrayList<String> compareArrays(String[] arr, ArrayList<String> src_arr) {
        // Without duplicates in src_arr, matchCount ends as the number of SKU ids not selected,
        // and retData holds exactly those ids.
        int matchCount = arr.length;
        ArrayList<String> retData = new ArrayList<>();
        for (String s : arr) {
            retData.add(s);
            for (String s2 : src_arr) {
                if (s.equals(s2)) {
                    retData.remove(s);
                    matchCount--;
                }
            }
        }
        // Returns the unmatched ids only when at most one is left; otherwise null.
        if (matchCount == 0 || matchCount == 1) {
            return retData;
        } else {
            return null;
        }
    }

    /**
     * Also sizes ids and selectQ in the constructor, so those arrays rely on mData keeping that
     * size.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * setData is empty; all binding happens in the adapter's onBindViewHolder and changeRefresh.
     */
    public static class GoodsOptionsHolder extends BaseRvHolder<GoodsOptions> {
        @BindView(R.id.spec_title)
        TextView specTitle;
        @BindView(R.id.spec_spec)
        FlowLayout2 specSpec;

        public GoodsOptionsHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(GoodsOptions user) {
        }
    }
}
