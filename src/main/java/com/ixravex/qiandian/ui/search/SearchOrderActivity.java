/*
 * Shows saved order-search keywords as tappable chips and opens SearchResultOrderActivity for a
 * typed or tapped keyword. The history is read from SPUtils as a JSON string during setup and kept
 * in memory newest-first by freshHistory. It is written back in onDestroy, capped at 20 entries.
 * Keywords submitted on SearchResultActivity arrive as KEYWORD_UPDATE events on the main thread
 * and move into the same list. The "index" extra is forwarded unchanged to the result screen.
 */
package com.ixravex.qiandian.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_search)
    AppCompatTextView vSearch;
    @BindView(R.id.v_s)
    LinearLayout vS;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_del)
    FrameLayout vDel;
    @BindView(R.id.v_empty)
    AppCompatTextView vEmpty;
    @BindView(R.id.tv_tips)
    FlowLayout2 tvTips;
    @BindView(R.id.v_history)
    LinearLayout vHistory;
    /**
     * In-memory history, newest first. Parsing can reassign it to null, and setHistories then
     * replaces that null with an empty list.
     */
    private List<String> histories = null;
    /**
     * Preference key that keeps the history JSON between launches.
     */
    private final String spName = "SP_SEARCH_ORDER_CODE";

    /**
     * Trimmed text of the input box, kept current by the TextWatcher. Null or empty means there is
     * nothing to search.
     */
    private String searchStr;
    /**
     * Order type from the launching intent, 0 if absent, passed on to SearchResultOrderActivity
     * untouched.
     */
    private int index;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        index = getIntent().getIntExtra("index", 0);
        histories = new ArrayList<>();
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchStr = s.toString().trim();
            }
        });

        // The keyboard's search action is consumed even when the text is empty, so in that case it
        // does nothing at all.
        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                if (!StringUtils.isEmpty(searchStr)) {
                    clickItem(searchStr);
                }
                return true;
            }
            return false;
        });

        // histories must already exist here, because both the load and later events write into it.
        getSearchHistory();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Only the first 20 entries are saved, and these are the newest. For example, 23 entries
        // in memory persist as positions 0 to 19. Unregistering first keeps events from changing
        // the list during the save.
        String json = histories.size() > 20 ? JsonConvert.toJson(histories.subList(0, 20)) : JsonConvert.toJson(histories);
        SPUtils.getInstance().put(spName, json);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.v_search, R.id.v_del})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_search:
                if (!StringUtils.isEmpty(searchStr)) {
                    clickItem(searchStr);
                }
                break;
            case R.id.v_del:
                // This empties only the in-memory list; the empty list reaches storage in
                // onDestroy.
                histories.clear();
                setHistories();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Other event types are ignored. The payload is cast to String, so a KEYWORD_UPDATE event
        // must carry a String.
        if (event.getType() == EventType.KEYWORD_UPDATE) {
            freshHistory(((String) event.getObject()));
        }
    }

    private void getSearchHistory() {
        String historyJson = SPUtils.getInstance().getString(spName);
        List<String> tempList = JsonConvert.fromJson(historyJson, new TypeToken<List<String>>() {
        }.getType());

        histories.clear();
        if (tempList != null) {
            histories.addAll(tempList);
        }
        // This fastjson result replaces the list filled just above. If it yields null,
        // setHistories supplies an empty list.
        histories = JSON.parseArray(historyJson, String.class);
        setHistories();
    }

    /**
     * Rebuilds every chip from histories on each call. vEmpty starts visible and each chip hides
     * it, so it stays shown only for an empty list.
     */
    private void setHistories() {
        tvTips.removeAllViews();
        if (histories == null) {
            histories = new ArrayList<>();
        }

        //当有历史时,显示title,否则显示空
        vEmpty.setVisibility(View.VISIBLE);
        LogUtils.e("histories---" + JSON.toJSONString(histories));
        for (String item : histories) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_lable_search_history, null);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(item);
            // Tapping a chip searches that keyword and also moves it to the front of the history.
            tv.setOnClickListener(view12 -> {
                //搜索
                clickItem(item);
            });

            vEmpty.setVisibility(View.GONE);
            tvTips.addView(view);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    /**
     * The result screen is opened first and the history updated after, so the chips are already
     * reordered when the user returns.
     */
    public void clickItem(String item) {
        startActivity(new Intent(this, SearchResultOrderActivity.class)
                .putExtra("keyword", item)
                .putExtra("index", index)
        );
        freshHistory(item);
    }

    /**
     * Moves item to the front. A new keyword is inserted at 0; one already at 0 is left alone with
     * no redraw; any other is removed and reinserted. For example, [a,b,c] searched with c becomes
     * [c,a,b]. Nothing is dropped here, because the 20-entry cap applies only when saving.
     */
    private void freshHistory(String item) {
        int ret = getIndex(item);
        if (ret == -1) {
            //新数据
            histories.add(0, item);
            setHistories();
        } else {
            //旧数据
            if (ret == 0) {
                //第一条
            } else {
                //第n条
                histories.remove(ret);
                histories.add(0, item);
                setHistories();
            }
        }
    }

    /**
     * Linear scan using equals that returns the first matching position, or -1. Duplicates should
     * not occur, since freshHistory never adds a keyword that is already present.
     */
    private int getIndex(String item) {
        int index = -1;

        int size = histories.size();

        for (int i = 0; i < size; i++) {
            if (histories.get(i).equals(item)) {
                return i;
            }
        }
        return index;
    }
}
