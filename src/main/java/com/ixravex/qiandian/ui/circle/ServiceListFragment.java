/*
 * Shows a paged list of services filtered by three header selectors (category, distance,
 * ordering), an optional keyword and a city. On creation it reads its arguments, sets default
 * selections and builds the adapter, then calls screenCondition to fetch the option lists; when
 * they arrive it fills s1, s2 and s3 and makes the first list request. Tapping a header sets
 * tipType, restyles the headers and opens a ServiceCategoryPop given this fragment; picking an
 * item stores it in ss1, ss2 or ss3 and calls onRefresh. Each load sends the selection ids,
 * keyword, location, page, city and type to getServiceList.
 */
package com.ixravex.qiandian.ui.circle;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BEntry;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.SelectTypeBean;
import com.ixravex.qiandian.bean.ShopSelectBean;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CuServiceRvAdapter;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.ui.dialog.ServiceCategoryPop;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class ServiceListFragment extends BaseFragment {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.i1)
    AppCompatImageView i1;
    @BindView(R.id.v1)
    LinearLayout v1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.i2)
    AppCompatImageView i2;
    @BindView(R.id.v2)
    LinearLayout v2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.i3)
    AppCompatImageView i3;
    @BindView(R.id.v3)
    LinearLayout v3;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.top)
    View top;

    /**
     * City sent with each list request; setCity replaces it and reloads.
     */
    private String city;
    private String loc_city;
    private int type;
    Unbinder unbinder;
    /**
     * Current selections for the three headers; onLoad sends their ids as filters. ss1 gets an id
     * only when an industryId was passed in.
     */
    public SelectTypeBean ss1;
    public SelectTypeBean ss2;
    public SelectTypeBean ss3;
    private String keyword;
    private CuServiceRvAdapter adapter;
    private ServiceCategoryPop selectionPop;
    /**
     * Option lists for the three headers, replaced when screenCondition succeeds; s1 then starts
     * with an entry that has only a name set.
     */
    public ArrayList<SelectTypeBean> s1 = new ArrayList<>();
    public ArrayList<SelectTypeBean> s2 = new ArrayList<>();
    public ArrayList<SelectTypeBean> s3 = new ArrayList<>();
    /**
     * Which header's popup is open: 1, 2 or 3, and 0 after the popup closes. It starts at 0, so
     * the first tap on any header opens its popup.
     */
    public int tipType;

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }

    /**
     * Packs the four values into the arguments Bundle, so afterCreated can read them back, also
     * after the fragment is recreated.
     */
    public static ServiceListFragment newInstance(String industry, String industryId, int type, String city) {
        Bundle args = new Bundle();
        args.putString("industry", industry);
        args.putString("industryId", industryId);
        args.putInt("type", type);
        args.putString("city", city);

        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cu_service;
    }

    @Override
    protected void afterCreated() {
        String industryId = getArguments().getString("industryId");
        String industry = getArguments().getString("industry");
        city = getArguments().getString("city");
        type = getArguments().getInt("type");

        // With no city passed, the list uses the app's current city and loc_city comes from the
        // stored "loc_city" preference. With a city passed, both hold the same value, so
        // industry() then sends 1.
        if (StringUtils.isEmpty(city)) {
            loc_city = SPUtils.getInstance().getString("loc_city");
            city = App.getInstance().getCity();
        } else {
            loc_city = city;
        }


        ss1 = new SelectTypeBean();
        ss1.setName("全部分类");
        // A passed industryId preselects that category and shows its name in the first header;
        // otherwise the header keeps its layout text and ss1 has no id.
        if (!StringUtils.isEmpty(industryId)) {
            ss1.setId(industryId);
            ss1.setName(industry);
            tv1.setText(ss1.getName());
        }


        ss2 = new SelectTypeBean();
        ss2.setName("全城");
        ss3 = new SelectTypeBean();
        ss3.setName("智能排序");

        // Adds 5 dp of padding above and below the list content.
        int padding = SmartUtil.dp2px(5);
        rvLayout.rv.setPadding(0, padding, 0, padding);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new CuServiceRvAdapter(new ArrayList<>(), getActivity());
        rvLayout.setAdapter(adapter, manager);
        // Registers onLoad as the RvLayout load callback.
        rvLayout.setOnLoadListener(this::onLoad);
        // No list request is made in this method; the first one comes from industry() once the
        // filter options arrive.
        industry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every keyword, even one repeated, restarts the list through onRefresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        onRefresh();
    }

    public void setCity(String city) {
        this.city = city;
        onRefresh();
    }

    /**
     * Tapping the header whose popup is open dismisses it; tapping another header switches tipType
     * and reshows the popup. Example: tipType 2, tap v1, so tipType becomes 1 and setBarUi
     * highlights the first header and shows the popup.
     */
    @OnClick({R.id.v1, R.id.v2, R.id.v3})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.v1:
                if (tipType == 1) {
                    if (selectionPop != null) {
                        selectionPop.dismiss();
                    }
                } else {
                    tipType = 1;
                    setBarUi();
                }
                break;
            case R.id.v2:
                if (tipType == 2) {
                    if (selectionPop != null) {
                        selectionPop.dismiss();
                    }
                } else {
                    tipType = 2;
                    setBarUi();
                }
                break;
            case R.id.v3:
                if (tipType == 3) {
                    if (selectionPop != null) {
                        selectionPop.dismiss();
                    }
                } else {
                    tipType = 3;
                    setBarUi();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the header that matches tipType gets the accent color and up arrow; the other two get
     * the gray color and down arrow. The popup is shown afterwards.
     */
    private void setBarUi() {
        tv1.setTextColor(ColorUtils.getColor(tipType == 1 ? R.color.colorAccent : R.color.alivc_common_font_gray_333));
        ImageWorker.loadPic(this, tipType == 1 ? R.mipmap.icon_arrow_up_yellow : R.mipmap.icon_arrow_down_black, i1);
        tv2.setTextColor(ColorUtils.getColor(tipType == 2 ? R.color.colorAccent : R.color.alivc_common_font_gray_333));
        ImageWorker.loadPic(this, tipType == 2 ? R.mipmap.icon_arrow_up_yellow : R.mipmap.icon_arrow_down_black, i2);
        tv3.setTextColor(ColorUtils.getColor(tipType == 3 ? R.color.colorAccent : R.color.alivc_common_font_gray_333));
        ImageWorker.loadPic(this, tipType == 3 ? R.mipmap.icon_arrow_up_yellow : R.mipmap.icon_arrow_down_black, i3);
        showSelectionPop();
    }

    /**
     * refreshPage runs before onLoad, so the request uses the page the adapter reports after the
     * reset.
     */
    public void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**
     * Arguments go in the order ordering id, distance id, category id; the page is the adapter's
     * current page as a string, and type is sent as its decimal string.
     */
    private void onLoad() {
        JsonNetWorker.tag(this).getServiceList(ss3.getId(), ss2.getId(), ss1.getId(),
                keyword, App.getInstance().getLat(), App.getInstance().getLng(),
                Integer.toString(adapter.getCurrentPage()), city, String.valueOf(type),
                new OkCallBack<BList<SettledDto>>() {
                    @Override
                    public void onSuccess(Response<BList<SettledDto>> response) {
                        ArrayList<SettledDto> list = response.body().getList();
                        // A null list, or a view that was already unbound and so left rvLayout
                        // null, makes the response be dropped.
                        if (list == null || rvLayout == null) return;
                        rvLayout.onSuccess(adapter, list);
                    }
                });
    }


    private void industry() {
        // Sends 1 when the list city equals loc_city and 2 otherwise.
        JsonNetWorker.tag(this).screenCondition(city.equals(loc_city) ? 1 : 2, new OkCallBack<BEntry<ShopSelectBean>>() {
            @Override
            public void onSuccess(Response<BEntry<ShopSelectBean>> response) {
                ShopSelectBean shopSelectBean = response.body().getData();
                if (shopSelectBean != null) {
                    // s1 is rebuilt so its first option is an entry with only a name set, followed
                    // by the server's industries.
                    s1 = new ArrayList<>();
                    SelectTypeBean allType = new SelectTypeBean();
                    allType.setName("全部分类");
                    s1.add(allType);
                    s1.addAll(shopSelectBean.getServiceIndustry());
                    // s3 and s2 are taken directly from the response without a null check.
                    s3 = shopSelectBean.getServiceOrderBy();
                    s2 = shopSelectBean.getDistance();
                    onRefresh();
                }
            }
        });
    }

    /**
     * Closes the popup if it exists and is showing, and does nothing otherwise.
     */
    public void cancel() {
        if (selectionPop != null && selectionPop.isShowing()) {
            selectionPop.dismiss();
        }
    }

    public void showSelectionPop() {
        // The popup is created once and reused; its listeners are set again on every call and read
        // tipType when they fire.
        if (selectionPop == null) {
            selectionPop = new ServiceCategoryPop(getActivity(), this);
        }
        // A null choice keeps the current selection but still reloads the list.
        selectionPop.setOnSpecOpeListener(data -> {
            if (tipType == 1) {
                if (data != null) {
                    ss1 = data;
                    tv1.setText(ss1.getName());
                }
            } else if (tipType == 2) {
                if (data != null) {
                    ss2 = data;
                    tv2.setText(ss2.getName());
                }
            } else if (tipType == 3) {
                if (data != null) {
                    ss3 = data;
                    tv3.setText(ss3.getName());
                }
            }
            onRefresh();
        });
        // On close, all three headers go back to the gray color and down arrow and tipType becomes
        // 0, so the next tap on any header opens its popup.
        selectionPop.setOnCloseListener(() -> {
            tv1.setTextColor(ColorUtils.getColor(R.color.alivc_common_font_gray_333));
            ImageWorker.loadPic(ServiceListFragment.this, R.mipmap.icon_arrow_down_black, i1);
            tv2.setTextColor(ColorUtils.getColor(R.color.alivc_common_font_gray_333));
            ImageWorker.loadPic(ServiceListFragment.this, R.mipmap.icon_arrow_down_black, i2);
            tv3.setTextColor(ColorUtils.getColor(R.color.alivc_common_font_gray_333));
            ImageWorker.loadPic(ServiceListFragment.this, R.mipmap.icon_arrow_down_black, i3);
            tipType = 0;
        });
        selectionPop.showPop(ll);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a list response arriving after this finds rvLayout null and is
        // dropped by onLoad's check.
        unbinder.unbind();
    }
}
