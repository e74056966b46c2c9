/*
 * Shows a two-level category browser for goods (type 1), projects (type 2) or one warehouse's
 * goods (type 3): a left list of top-level categories and a right panel rebuilt for whichever one
 * is selected. afterCreated reads the intent extras and starts one category request chosen by
 * type; its callback stores the categories in sorts and selects the first. Selection lives in
 * index, which list taps, pull-down and pull-up all change before calling setLeft to move the
 * highlight and setRight to redraw the panel. setRight enables pull gestures only toward existing
 * neighbours, which keeps index inside sorts.
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.circle.ProjectRvActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActivity;
import com.ixravex.qiandian.ui.costco.WarehouseDetailActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;

import java.util.ArrayList;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ConsumeTypeActivity extends BaseActivity {

    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.srl)
    SmoothRefreshLayout srl;

    /**
     * Warehouse id, name and icon from the intent; the id feeds the type 3 request and detail
     * link, the name and icon the panel header.
     */
    private String id;
    private String title;
    private String icon;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consume_type;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Created only once categories arrive; setLeft relies on it being set.
     */
    private Type1stLvAdapter lvAdapter;
    /**
     * Top-level categories from the last successful response; null or empty until then, in which
     * case nothing is selected.
     */
    private ArrayList<FirstSort> sorts;
    private int type;//1-商品，2-项目，3-仓库商品
    /**
     * Pull indicators that display the name of the previous and next category.
     */
    private TypeHeaderView headerView;
    private TypeFooterView footerView;

    @Override
    public void afterCreated() {
        // The search box cannot take focus here, so a tap reaches onViewClicked, which opens the
        // search screen instead of editing.
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        icon = getIntent().getStringExtra("icon");
        // Type 3 lists one warehouse's categories, so it cannot work without a warehouse id.
        if (type == 3 && StringUtils.isEmpty(id)) {
            finish();
        }
        headerView = new TypeHeaderView(this);
        footerView = new TypeFooterView(this);
        srl.setRatioToRefresh(2);
        srl.setDurationOfBackToKeep(0);
        srl.setHeaderView(headerView);
        srl.setFooterView(footerView);
        // Pull-down steps to the previous top-level category and pull-up to the next; both redraw
        // the list and panel, then end the gesture at once since nothing is loaded.
        srl.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Guards a pull made before categories have loaded.
                if (sorts == null || sorts.size() == 0) {
                    return;
                }
                index -= 1;
                setLeft();
                setRight();
                srl.refreshComplete();
            }

            @Override
            public void onLoadingMore() {
                index += 1;
                setLeft();
                setRight();
                srl.refreshComplete();
            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping the category already shown does nothing, avoiding a needless rebuild.
            if (sorts.get(position).isChecked()) {
                return;
            }
            // The list position doubles as the index into sorts.
            index = position;
            setLeft();
            setRight();
        });
        typeGetI();
    }

    @OnClick({R.id.et, R.id.iv_back, R.id.v_search, R.id.v_s})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et:
            case R.id.v_s:
            case R.id.v_search: {
                // Warehouse screens open search with index 1, the same as goods; types 1 and 2
                // pass their own value.
                startActivity(new Intent(this, SearchActivity.class).putExtra("index", type == 3 ? 1 : type));
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    /**
     * Position in sorts of the selected top-level category; reset to 0 on each load and moved by
     * list taps and pulls.
     */
    private int index;

    /**
     * Clears every check flag before checking the one at index, so exactly one row is highlighted,
     * then redraws the list.
     */
    private void setLeft() {
        for (TypeModel sort : sorts) {
            sort.setChecked(false);
        }
        sorts.get(index).setChecked(true);
        lvAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the right panel from scratch: an optional header, then for each second-level
     * category a centred title and a grid of its third-level categories.
     */
    private void setRight() {
        ll.removeAllViews();
        FirstSort fs = sorts.get(index);
        TypeModel topSort = fs.getTopCategory();
        // Type 3 always shows the warehouse header from the intent extras, and a tap anywhere in
        // the panel opens that warehouse's detail page.
        if (3 == type) {
            //顶部
            View vTop = LayoutInflater.from(this).inflate(R.layout.item_right_warehouse, null, false);
            TextView tv = vTop.findViewById(R.id.tv);
            ImageView icon = vTop.findViewById(R.id.icon);
            tv.setText(title);
            ImageWorker.loadPic(this, this.icon, R.mipmap.warehouse_icon, icon);
            ll.addView(vTop);
            ll.setOnClickListener(v -> startActivity(new Intent(this, WarehouseDetailActivity.class).putExtra("id", id)));
        } else if (topSort != null && !StringUtils.isEmpty(topSort.getId())) {
            //顶部
            CornerImageView vTop = new CornerImageView(this);
            // Other types show a 100dp banner only when the top category has a non-empty id; a tap
            // opens the goods list for type 1 or the project list for type 2, and does nothing
            // otherwise.
            vTop.setRadius(10);
            vTop.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams vParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100));
            vParams.topMargin = SizeUtils.dp2px(10);
            vParams.bottomMargin = SizeUtils.dp2px(5);
            ll.addView(vTop, vParams);
            ImageWorker.loadPic(this, topSort.getImage_url(), R.mipmap.default_image, vTop);
            vTop.setOnClickListener(v -> {
                switch (type) {
                    case 1:
                        startActivity(new Intent(this, GoodsListActivity.class).putExtra("title", topSort.getName()).putExtra("id", topSort.getId()));
                        break;
                    case 2:
                        startActivity(new Intent(this, ProjectRvActivity.class).putExtra("type", topSort).putExtra("from", 0));
                        break;
                }
            });
        }
        // Each second-level category adds two views, so n of them add 2n views after the header.
        for (FirstSort.SecondSort secondSort : fs.getSecondCategorys()) {
            addTextView(secondSort.getName());
            addGridView(secondSort.getThirdCategorys());
        }
        // Both pulls start disabled and are re-enabled only where a neighbour exists; e.g. with
        // four categories and index 0, pull-down stays off, pull-up is on and the footer names
        // sorts[1].
        srl.setDisableRefresh(true);
        srl.setDisableLoadMore(true);
        if (index > 0) {
            srl.setDisableRefresh(false);
        }
        if (index < sorts.size() - 1) {
            srl.setDisableLoadMore(false);
        }
        // An empty name marks the end where no neighbour exists.
        headerView.setTypeName(index == 0 ? "" : sorts.get(index - 1).getName());
        footerView.setTypeName(index == sorts.size() - 1 ? "" : sorts.get(index + 1).getName());
        // Scrolls back to the top so the new category starts from its first section.
        sv.scrollTo(0, 0);
    }

    private void addTextView(String name) {
        TextView tv = new TextView(this);
        // The title shows the name between dashes, centred with 10dp above and below.
        tv.setText(String.format("—— %s ——", name));
        tv.setTextColor(ColorUtils.getColor(R.color.txt_black));
        tv.setTextSize(14);
        LinearLayout.LayoutParams tvParas = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvParas.gravity = Gravity.CENTER_HORIZONTAL;
        tvParas.topMargin = SizeUtils.dp2px(10);
        tvParas.bottomMargin = SizeUtils.dp2px(10);
        ll.addView(tv, tvParas);
    }

    private void addGridView(ArrayList<TypeModel> models) {
        View vItem = LayoutInflater.from(this).inflate(R.layout.svitem_consume_type_3rd, null);
        NoScrollGridView gv = vItem.findViewById(R.id.gv);
        gv.setAdapter(new Type3rdGvAdapter(this, models));
        // A third-level tap opens the project list for type 2 and the goods list, with id and
        // title, for types 1 and 3; both receive the tapped model under "type" and "from" 0.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            TypeModel model = (TypeModel) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("from", 0);
            intent.putExtra("type", model);
            if (type == 2) {
                intent.setClass(this, ProjectRvActivity.class);
            } else {
                intent.setClass(this, GoodsListActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("title", model.getName());
            }
            startActivity(intent);
        });
        ll.addView(vItem);
    }


    /**
     * Sends one category request chosen by type; type 3 adds the warehouse id, and any other type
     * sends nothing, leaving the screen empty.
     */
    private void typeGetI() {
        switch (type) {
            case 1:
                NetWorker.tag(this).goodsSortGet(callback);
                break;
            case 2:
                NetWorker.tag(this).projectSortGet(callback);
                break;
            case 3:
                NetWorker.tag(this).goodsSortGet(String.valueOf(id), callback);
                break;
        }
    }

    /**
     * Creates the adapter before setLeft runs, because setLeft notifies lvAdapter; an empty list
     * leaves the screen without content.
     */
    private final JsonCallback<BaseModel<ListModel<FirstSort>>> callback = new JsonCallback<BaseModel<ListModel<FirstSort>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<FirstSort>>> response) {
            sorts = response.body().getInfor().getListItems();
            if (sorts == null || sorts.size() == 0) {
                return;
            }
            lvAdapter = new Type1stLvAdapter(ConsumeTypeActivity.this, sorts);
            lv.setAdapter(lvAdapter);
            // Each load starts from the first category, whatever index held before.
            index = 0;
            setLeft();
            setRight();
        }
    };

}
