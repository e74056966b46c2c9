/*
 * Shows one paged list of team members, either fans or shops as chosen by the from argument,
 * inside an RvLayout that handles load-more and empty states. afterCreated reads the arguments,
 * builds a TeamRvAdapter of the same type and starts the first load. Each load asks NetWorker for
 * the adapter's current page with the optional keyword. The shared callback then hands the items
 * to RvLayout and reports the total to a hosting TeamActivity. afterCreated relies on rvLayout,
 * which is bound in onCreateView and unbound in onDestroyView.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;
import java.util.Objects;

public class TeamFragment extends BaseFragment {

    /**
     * Values for from. They are also the ViewPager positions that TeamActivity uses for these
     * lists.
     */
    public static final int TYPE_FAN = 0;
    public static final int TYPE_SHOP = 1;

    @
    BindView(R.id.rv_layout)
    RvLayout rvLayout;
    TeamRvAdapter adapter;
    Unbinder unbinder;

    private String keyword;
    private int from;

    public static TeamFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search variant. The key is stored under username and later read as the keyword for both list
     * requests.
     */
    public static TeamFragment newInstance(int from, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("username", key);
        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // A missing from falls back to the fan list. keyword is null when the fragment is created
        // without a key.
        from = getArguments().getInt("from", TYPE_FAN);
        keyword = getArguments().getString("username");
        adapter = new TeamRvAdapter(new ArrayList<>(), getContext(), from);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        // Pull-to-refresh is enabled only when a keyword was given. The unfiltered lists load
        // further pages only through load-more or setKeyword.
        rvLayout.rf.setEnableRefresh(!StringUtils.isEmpty(keyword));
        rvLayout.loading.setEmptyImage(R.mipmap.bg_list_empty);
        // Both the empty-state tap and the retry action open the invite screen instead of
        // reloading.
        rvLayout.loading.setOnEmptyClickListener(() -> ActivityUtils.startActivity(InviteActivity.class));
        rvLayout.loading.setEmptyText(TextUtils.setHtmlString("<font color='#333333'>这里什么也没有，点击</font><font color='#F1C620'>邀请</font>"));
        rvLayout.loading.setRetryListener(view -> ActivityUtils.startActivity(InviteActivity.class));
        onRefresh();
    }

    /**
     * Resets paging through the adapter before loading, so the request uses the page number that
     * refreshPage leaves as current.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**
     * Replaces the filter and reloads. A null keyword is passed through to the request unchanged.
     */
    public void setKeyword(String username) {
        this.keyword = username;
        onRefresh();
    }

    /**
     * Page numbers are sent as strings. Any from other than TYPE_SHOP falls into the fan request.
     */
    private void onLoad() {
        if (from == TYPE_SHOP) {
            NetWorker.
                    tag(this).
                    teamSetList(keyword, String.valueOf(adapter.getCurrentPage()), callback);
        } else {
            NetWorker.
                    tag(this).
                    teamFanList(keyword, String.valueOf(adapter.getCurrentPage()), callback);
        }
    }

    /**
     * One callback instance serves every request of this fragment, so each reply is handled with
     * the from value set when it arrives.
     */
    private final JsonCallback<BaseModel<ListModel<TeamInfo>>> callback = new JsonCallback<BaseModel<ListModel<TeamInfo>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<TeamInfo>>> response) {
            ArrayList<TeamInfo> listItems = response.body().getInfor().getListItems();
            String totalCount = response.body().getInfor().getTotalCount();
            // A null item list skips both the count update and the list update, leaving the
            // RvLayout as it was.
            if (listItems != null) {
                // Only a TeamActivity host gets the tab total, and an empty total shows as 0. For
                // example, a blank totalCount on the fan list sets the label to the fan text with
                // 0 and the person unit.
                if (getActivity() instanceof TeamActivity) {
                    switch (from) {
                        case TYPE_FAN:
                            ((TeamActivity) Objects.requireNonNull(getActivity())).
                                    setRbFan(StringUtils.isEmpty(totalCount) ? "0" : totalCount);
                            break;

                        case TYPE_SHOP:
                            ((TeamActivity) Objects.requireNonNull(getActivity())).
                                    setRbTeam(StringUtils.isEmpty(totalCount) ? "0" : totalCount);
                            break;

                        default:
                            break;
                    }
                }
                rvLayout.onSuccess(adapter, listItems);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvLayout after the base class tears down the view. A second call without a new
        // onCreateView would throw.
        unbinder.unbind();
    }
}
