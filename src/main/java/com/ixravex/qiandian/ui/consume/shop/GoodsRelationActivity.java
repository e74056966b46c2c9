/*
 * Searches goods to relate, in two tabs shown inside the vp container: a shop tab and a service
 * tab, each its own fragment. The goods relation stored on App is passed to whichever fragment
 * gets created, and it also picks the starting tab. Typing updates searchStr and the clear icon. A
 * search from the keyboard or the search button forwards the keyword only to the fragment of the
 * current tab, chosen by pageType. Tab switches restyle the two buttons and show one fragment
 * while hiding the others.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsRelation;

/*
* 搜索关联商品
* */
public class GoodsRelationActivity extends BaseActivity {

    @BindView(R.id.et_goods)
    AppCompatEditText etGoods;
    @BindView(R.id.btn1)
    AppCompatTextView btn1;
    @BindView(R.id.btn_line1)
    View btnLine1;
    @BindView(R.id.btn2)
    AppCompatTextView btn2;
    @BindView(R.id.btn_line2)
    View btnLine2;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.vp)
    FrameLayout vp;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_title)
    FrameLayout vTitle;


    /**
     * Trimmed text of the search box, kept by the text watcher; it stays null until the text first
     * changes, and toSearch sends whatever it holds.
     */
    String searchStr;
    /**
     * 0 for the shop tab, 1 for the service tab; clickShop and clickService set it, and toSearch
     * reads it.
     */
    int pageType;

    /*
    * 编辑好的商品
    * */
    GoodsRelation goodsRelation;

    /**
     * Both fragments are created lazily on the first visit to their tab and then reused, so each
     * is added to the container at most once.
     */
    GoodsRelationShopFragment goodsRelationShopFragment;
    GoodsRelationServiceFragment getGoodsRelationServiceFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_relation;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Read before either tab is opened, since clickShop or clickService below hands it to the
        // fragment it creates.
        goodsRelation = App.getInstance().getGoodsRelation();
        etGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "  tea " becomes "tea", three characters, so the clear icon shows;
                // input of only spaces gives "" and hides it.
                searchStr = s.toString()
                        .trim();
                ivClose.setVisibility(searchStr.length() > 0 ? View.VISIBLE : View.GONE);

            }
        });
        // Only the IME search action is handled and consumed by returning true; other actions
        // return false so their default handling still runs.
        etGoods.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etGoods);

                toSearch();
                return true;
            }

            return false;
        });
        // goodsType 2 opens the service tab; no stored relation, or any other type, starts on the
        // shop tab.
        if (goodsRelation != null && goodsRelation.getGoodsType() == 2) {
            //上次编辑的页面为tab2，则显示tab2的内容
            clickService();
        } else {
            //默认显示第一个页面
            clickShop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.iv_close, R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.btn1:
                clickShop();

                break;
            case R.id.btn2:
                clickService();

                break;
            case R.id.tv_search:
                toSearch();
                break;
            case R.id.iv_close:
                // Setting empty text also fires the watcher above.
                etGoods.setText("");
                searchStr = "";
                ivClose.setVisibility(View.GONE);
                break;
        }
    }

    private void toSearch() {
        if (pageType == 0) {
            // Each fragment receives the keyword only when a search is made on its own tab;
            // switching tabs does not pass the current text along, and a tab not yet opened is
            // skipped.
            if (goodsRelationShopFragment != null) goodsRelationShopFragment.setKeyword(searchStr);
        } else {
            if (getGoodsRelationServiceFragment != null)
                getGoodsRelationServiceFragment.setKeyword(searchStr);
        }
    }

    /**************** fragment切换 ****************/

    private void clickShop() {
        pageType = 0;
        btnLine1.setVisibility(View.VISIBLE);
        btnLine2.setVisibility(View.GONE);
        btn1.setTextColor(ColorUtils.getColor(R.color.black_33));
        btn2.setTextColor(ColorUtils.getColor(R.color.black_99));
        btn1.setTextSize(18f);
        btn2.setTextSize(16f);
        // The selected tab is bold at 18sp in black_33; the other is normal weight at 16sp in
        // black_99, and its line view is hidden.
        btn1.setTypeface(null, Typeface.BOLD);
        btn2.setTypeface(null, Typeface.NORMAL);
        btn1.invalidate();
        btn2.invalidate();
        // Created and added to vp once; later clicks only change visibility.
        if (goodsRelationShopFragment == null) {
            goodsRelationShopFragment = GoodsRelationShopFragment.newInstance(goodsRelation);
            FragmentUtils.add(getSupportFragmentManager(),
                    goodsRelationShopFragment,
                    R.id.vp);
        }
        // showHide shows this fragment and hides every other fragment in the support fragment
        // manager.
        FragmentUtils.showHide(goodsRelationShopFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }

    private void clickService() {
        // Mirrors clickShop with the tabs swapped: pageType 1, btn2 styled as selected, and the
        // service fragment created on first use.
        pageType = 1;
        btnLine2.setVisibility(View.VISIBLE);
        btnLine1.setVisibility(View.GONE);
        btn2.setTextColor(ColorUtils.getColor(R.color.black_33));
        btn1.setTextColor(ColorUtils.getColor(R.color.black_99));
        btn2.setTextSize(18f);
        btn1.setTextSize(16f);
        btn2.setTypeface(null, Typeface.BOLD);
        btn1.setTypeface(null, Typeface.NORMAL);
        btn2.invalidate();
        btn1.invalidate();
        if (getGoodsRelationServiceFragment == null) {
            getGoodsRelationServiceFragment = GoodsRelationServiceFragment.newInstance(goodsRelation);
            FragmentUtils.add(getSupportFragmentManager(),
                    getGoodsRelationServiceFragment,
                    R.id.vp);
        }
        FragmentUtils.showHide(getGoodsRelationServiceFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
    }


}
