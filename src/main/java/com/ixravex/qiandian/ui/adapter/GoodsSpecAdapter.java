/*
 * Shows a product's option groups as rows of tappable chips, keeps one selected option id per row
 * in ids, and reports the joined selection through OnIdGetListener. The constructor may preseed
 * ids from an SKU id, collects every option id from the full option list, and sizes ids and
 * selectQ to the row count. onBindViewHolder draws chips from ids and each option's selected flag.
 * A chip tap goes through dealAll, which updates ids and calls dealOptions to recompute each
 * option's showQ flag from zero-stock SKUs via getShowQ and compareArrays. dealAll then flags rows
 * through getArr, redraws everything and reports the new id. changeRefresh redraws one row for a
 * payload id.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.GoodsOptions;
import com.ixravex.qiandian.ui.consume.SkuDto;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecAdapter extends BaseRvAdapter<GoodsOptions> {

    /**
     * SKUs checked by getShowQ; only entries whose stock_num is the string "0" matter, and their
     * option_item_ids are joined by underscores.
     */
    private final ArrayList<SkuDto> skuDtos;

    /**
     * Ids of every option in the allGoodsOptions passed to the constructor; an option absent from
     * it gets its showQ flag set through reallyQ, and dealOptions never clears that flag.
     */
    private final List<String> optionsAllIds;

    /**
     * Per row, true when that row's selected id is missing from optionsAllIds; getArr rebuilds it
     * on every tap.
     */
    private final boolean[] selectQ;

    /**
     * Separator between option ids inside the SKU id, while spec_goods separates the SKU id's
     * leading part from that option list.
     */
    private final String spec_ = "_";
    private final String spec_goods = "-";

    private String cartId;

    private final OnIdGetListener onIdGetListener;

    /**
     * Selected option id per row, indexed by adapter position; null means never chosen and an
     * empty string means deselected by a tap. Its length is fixed at construction, so the data
     * list must keep its size.
     */
    private String[] ids;

    /**
     * 1 selects the red chip style; any other value selects the accent style with yellow
     * drawables.
     */
    int colorStyLe;

    /**
     * setId receives the selected ids joined by underscores; setImg receives a tapped image chip's
     * URL, or an empty string when that chip was deselected.
     */
    public interface OnIdGetListener {
        void setId(String id);

        void setImg(String url);
    }

    public GoodsSpecAdapter(List<GoodsOptions> data, List<GoodsOptions> allGoodsOptions, ArrayList<SkuDto> skuDtos, Context context, SkuDto skuDto, int colorStyLe, OnIdGetListener onIdGetListener) {
        super(data, context);
        this.colorStyLe = colorStyLe;
        this.onIdGetListener = onIdGetListener;
        // Preseeding example: an SKU id of "12-4_7" splits into "12" and "4_7", giving ids
        // ["4","7"] when there are exactly two rows; any other shape leaves ids null and nothing
        // is reported.
        if (skuDto != null) {
            String[] strings = skuDto.getId().split(spec_goods);
            if (strings.length == 2) {
                String[] options = strings[1].split(spec_);
                // getItemCount reads mData, which the super constructor has already set, so this
                // check and the array sizes below use the size of data.
                if (options.length == getItemCount()) {
                    ids = options;
                }
            }
            if (ids != null) {
                refreshSpec();
            }
        }
        this.skuDtos = skuDtos;
        optionsAllIds = new ArrayList<>();
        // A null allGoodsOptions leaves optionsAllIds empty, which makes reallyQ true for every
        // option.
        if (allGoodsOptions != null) {
            for (GoodsOptions options : allGoodsOptions) {
                if (options != null) {
                    List<GoodsOptions.Options> options1 = options.getSysGoodsOptionItemResponses();
                    for (GoodsOptions.Options options2 : options1) {
                        optionsAllIds.add(options2.getId());
                    }
                }
            }
        }
        // Without a usable SKU id every row starts unselected, with null entries.
        if (ids == null) {
            ids = new String[getItemCount()];
        }
        selectQ = new boolean[getItemCount()];
    }

    /**
     * Partial rebind for a payload whose first element must be an option id string. It rebuilds
     * this row's chips and highlights only the chip whose id matches the payload and whose
     * selected flag is set. Unlike onBindViewHolder, it leaves the title, ids and the showQ flags
     * unchanged and only displays them.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder viewHolder, int position, List list) {

        if (viewHolder instanceof GoodsOptionsHolder) {
            GoodsOptionsHolder holder = (GoodsOptionsHolder) viewHolder;
            String id = (String) list.get(0);
            GoodsOptions data = mData.get(position);
            holder.specSpec.removeAllViews();
            for (int i = 0; i < data.getSysGoodsOptionItemResponses().size(); i++) {
                GoodsOptions.Options childOptions = data.getSysGoodsOptionItemResponses().get(i);
                View child = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_new, null);
                CornerImageView imgSpec = child.findViewById(R.id.img_spec);
                AppCompatTextView tv = child.findViewById(R.id.tv_spec);
                AppCompatTextView v_top = child.findViewById(R.id.v_top);
                LinearLayout vSpec = child.findViewById(R.id.v_spec);

                boolean isImage = !StringUtils.isEmpty(childOptions.getImgUrl());
                imgSpec.setRadius(5);
                imgSpec.setVisibility(isImage ? View.VISIBLE : View.GONE);
                if (isImage) {
                    ImageWorker.loadPic(mContext, childOptions.getImgUrl(), imgSpec);
                }

                // Image chips get 10dp side margins and a 32dp height; text-only chips get 12dp
                // and 25dp.
                int padding = SizeUtils.dp2px(isImage ? 10f : 12f);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vSpec.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(isImage ? 32f : 25f);
                vSpec.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lp.leftMargin = padding;
                lp.rightMargin = padding;
                tv.setLayoutParams(lp);
                tv.setText(childOptions.getTitle());

                if (childOptions.getId().equals(id) && childOptions.isSelected()) {
                    if (colorStyLe == 1) {
                        tv.setTextColor(ColorUtils.getColor(R.color.spec_red));
                        vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_red_4 : R.drawable.bg_goods_spec_red_12);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_origine);
                    } else {
                        tv.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                        vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_yellow_4 : R.drawable.bg_goods_spec_yellow_12);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_yellow);
                    }
                    // Runs once for each highlighted chip and reports the ids unchanged.
                    refreshSpec();
                } else {
                    if (colorStyLe == 1) {
                        tv.setTextColor(ColorUtils.getColor(R.color.black_33));
                    } else {
                        tv.setTextColor(ColorUtils.getColor(R.color.black_99));
                    }
                    vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_gray_4 : R.drawable.bg_goods_spec_gray_12);
                    v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_gray);
                }

                v_top.setVisibility(childOptions.isShowQ() ? View.VISIBLE : View.GONE);

                vSpec.setOnClickListener(v -> {

                    dealAll(childOptions, position);
                });

                holder.specSpec.addView(child);
            }
        }
    }

    /**
     * Joins ids with underscores, so ["4","7"] gives "4_7"; while the result is still empty, an
     * entry replaces it instead of being appended, so ["","7"] gives "7".
     */
    private void refreshSpec() {
        String specId = "";
        for (String s : ids) {
            if (StringUtils.isEmpty(specId)) {
                specId = s;
            } else {
                specId = specId + "_" + s;
            }
        }
        if (onIdGetListener != null) {
            onIdGetListener.setId(specId);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsOptionsHolder holder = new GoodsOptionsHolder(parent, R.layout.item_goods_spec);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsOptionsHolder) {
            GoodsOptionsHolder holder1 = (GoodsOptionsHolder) holder;
            GoodsOptions data = mData.get(position);
            holder1.specTitle.setText(data.getTitle());
            holder1.specSpec.removeAllViews();
            for (int i = 0; i < data.getSysGoodsOptionItemResponses().size(); i++) {

                GoodsOptions.Options childOptions = data.getSysGoodsOptionItemResponses().get(i);

                // True only when this chip's id is the one stored for the row; a null on either
                // side gives false.
                boolean isSel = ids[position] != null && childOptions.getId() != null ? ids[position].equals(childOptions.getId()) : false;

                View child = LayoutInflater.from(mContext).inflate(R.layout.item_goods_spec_new, null);
                CornerImageView imgSpec = child.findViewById(R.id.img_spec);
                AppCompatTextView tv = child.findViewById(R.id.tv_spec);
                AppCompatTextView v_top = child.findViewById(R.id.v_top);
                LinearLayout vSpec = child.findViewById(R.id.v_spec);

                boolean isImage = !StringUtils.isEmpty(childOptions.getImgUrl());
                imgSpec.setRadius(5);
                imgSpec.setVisibility(isImage ? View.VISIBLE : View.GONE);

                if (isImage) {
                    ImageWorker.loadPic(mContext, childOptions.getImgUrl(), imgSpec);
                }

                int padding = SizeUtils.dp2px(isImage ? 10f : 12f);
                // Chips are inflated without a parent, so these casts depend on v_spec sitting in
                // a FrameLayout and tv_spec in a LinearLayout inside item_goods_spec_new.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vSpec.getLayoutParams();
                layoutParams.height = SizeUtils.dp2px(isImage ? 32f : 25f);
                vSpec.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
                lp.leftMargin = padding;
                lp.rightMargin = padding;
                tv.setLayoutParams(lp);

                tv.setText(childOptions.getTitle());

                // A chip's own selected flag also counts, and writing its id back keeps ids in
                // step with the model; if several chips in the row qualify, the last one's id is
                // kept.
                if (isSel || childOptions.isSelected()) {
                    ids[position] = childOptions.getId();
                    if (colorStyLe == 1) {
                        tv.setTextColor(ColorUtils.getColor(R.color.spec_red));
                        vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_red_4 : R.drawable.bg_goods_spec_red_12);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_origine);
                    } else {
                        tv.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                        vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_yellow_4 : R.drawable.bg_goods_spec_yellow_12);
                        v_top.setBackgroundResource(R.mipmap.goods_spec_sell_out_yellow);
                    }
                } else {
                    if (colorStyLe == 1) {
                        tv.setTextColor(ColorUtils.getColor(R.color.black_33));
                    } else {
                        tv.setTextColor(ColorUtils.getColor(R.color.black_99));
                    }
                    vSpec.setBackgroundResource(isImage ? R.drawable.bg_goods_spec_gray_4 : R.drawable.bg_goods_spec_gray_12);
                }

                // showQ only ever turns on here: an option missing from optionsAllIds is flagged,
                // and a flag already set by dealAll or dealOptions is kept.
                childOptions.setShowQ(reallyQ(childOptions) || childOptions.isShowQ());
                v_top.setVisibility(childOptions.isShowQ() ? View.VISIBLE : View.GONE);

                // The listener captures this chip's model object and row position, so a tap
                // toggles that exact option.
                vSpec.setOnClickListener(v -> dealAll(childOptions, position));

                holder1.specSpec.addView(child);
            }
        }
    }

    // An option missing from the full option list is treated as sold out
    private boolean reallyQ(GoodsOptions.Options options) {
        return !optionsAllIds.contains(options.getId());
    }


    /**
     * Selected ids that are not in optionsAllIds; getArr replaces it on each tap, and dealAll only
     * checks whether it is empty.
     */
    private ArrayList<String> arr = new ArrayList<>();

    /**
     * Rebuilds arr and selectQ together from ids: for ids ["9","7"] where only "7" is in
     * optionsAllIds, arr becomes ["9"] and selectQ becomes [true,false]. Null and empty ids are
     * skipped. This relies on selectQ and ids having the same length, which the constructor gives
     * them.
     */
    private void getArr() {
        arr = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i];
            selectQ[i] = false;
            if (!StringUtils.isEmpty(id) && !optionsAllIds.contains(id)) {
                arr.add(id);
                selectQ[i] = true;
            }
        }
    }

    /**
     * Handles a chip tap in a fixed order: ids changes first because dealOptions reads it through
     * getShowQ, and getArr runs after that so the flagging below sees the new selection.
     * notifyDataSetChanged then redraws every row and refreshSpec reports the joined id.
     */
    private void dealAll(GoodsOptions.Options options, int position) {
        // Tapping a selected chip clears the row to an empty string; tapping any other chip
        // selects it.
        boolean isSel = !options.isSelected();
        if (isSel) {
            ids[position] = options.getId();
        } else {
            ids[position] = "";
        }

        // Only image chips report an image, so tapping a text chip leaves the last reported image
        // unchanged.
        if (!StringUtils.isEmpty(options.getImgUrl())) {
            if (onIdGetListener != null) {
                onIdGetListener.setImg(isSel ? options.getImgUrl() : "");
            }
        }

        dealOptions(position, options.getId(), isSel);

        getArr();
        // When any row holds an id missing from optionsAllIds, every option in every other row
        // gets showQ set; for example, if row 0 holds such an id, all chips of row 1 are flagged.
        if (arr.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (!selectQ[i]) {
                    GoodsOptions goodsOptions = mData.get(i);
                    List<GoodsOptions.Options> optionsList = goodsOptions.getSysGoodsOptionItemResponses();
                    for (GoodsOptions.Options children : optionsList) {
                        children.setShowQ(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
        refreshSpec();
    }

    /**
     * Recomputes showQ for each option that is in optionsAllIds, turning it on only when getShowQ
     * names that option, and leaves absent options flagged. In the tapped row it clears every
     * selected flag and then sets the tapped option's flag to isSelected, so only that option can
     * remain selected there.
     */
    private void dealOptions(int position, String id, boolean isSelected) {
        ArrayList<String> strings = getShowQ();

        for (int i = 0; i < mData.size(); i++) {
            for (int x = 0; x < mData.get(i).getSysGoodsOptionItemResponses().size(); x++) {
                GoodsOptions.Options options = mData.get(i).getSysGoodsOptionItemResponses().get(x);
                if (!reallyQ(options)) {
                    options.setShowQ(false);
                    if (strings.size() > 0 && strings.contains(options.getId())) {
                        options.setShowQ(true);
                    }
                }
            }
            if (i == position) {
                for (int x = 0; x < mData.get(i).getSysGoodsOptionItemResponses().size(); x++) {
                    GoodsOptions.Options childOptions = mData.get(i).getSysGoodsOptionItemResponses().get(x);
                    childOptions.setSelected(false);
                    if (childOptions.getId().equals(id)) {
                        childOptions.setSelected(isSelected);
                    }
                }
            }
        }
    }

    /**
     * Collects option ids to flag from zero-stock SKUs. With selected ids ["4","7"], a zero-stock
     * SKU "4_8" lacks only "8", so "8" is flagged. A zero-stock SKU "4_7" matches fully, so both
     * selected ids are flagged. An SKU "5_8" lacks two ids and adds nothing. Duplicate ids are
     * dropped.
     */
    private ArrayList<String> getShowQ() {
        ArrayList<String> selectedIds = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();

        for (String id : ids) {
            if (!StringUtils.isEmpty(id)) {
                selectedIds.add(id);
            }
        }
        // With no selection, nothing is flagged.
        if (selectedIds.size() == 0) {
            return stringArrayList;
        }

        for (SkuDto skuDto : skuDtos) {
            // Stock is compared with the string "0", so any other text, or null, counts as in
            // stock.
            if ("0".equals(skuDto.getStock_num())) {
                String[] strings = skuDto.getOption_item_ids().split("_");
                ArrayList<String> strings1 = compareArrays(strings, selectedIds);
                if (strings1 != null) {
                    if (strings1.size() == 0) {
                        strings1 = selectedIds;
                    }
                    for (String id : strings1) {
                        if (!stringArrayList.contains(id)) {
                            stringArrayList.add(id);
                        }
                    }
                }
            }
        }

        return stringArrayList;
    }

    // Returns the ids not yet selected, or null when more than one of them is missing
    private ArrayList<String> compareArrays(String[] strings, ArrayList<String> selectedIds) {
        // errorNum starts at the SKU's id count and drops once for every selected id equal to one
        // of them, while arr keeps the SKU ids that no selected id matched.
        int errorNum = strings.length;
        ArrayList<String> arr = new ArrayList<>();

        for (String s : strings) {
            arr.add(s);
            for (String id : selectedIds) {
                if (s.equals(id)) {
                    arr.remove(s);
                    errorNum--;
                }
            }
        }

        return errorNum == 0 || errorNum == 1 ? arr : null;
    }

    /**
     * This count sizes ids and selectQ at construction.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Row holder whose fields are filled by its _ViewBinding class; setData is empty because
     * onBindViewHolder fills the row directly.
     */
    public static class GoodsOptionsHolder extends BaseRvHolder<GoodsOptions> {

        @BindView(R.id.spec_title)
        TextView specTitle;
        @BindView(R.id.spec_spec)
        FlowLayout2 specSpec;

        public GoodsOptionsHolder(ViewGroup view, int resource) {
            super(view, resource);
        }

        @Override
        public void setData(GoodsOptions data) {

        }
    }


}
