/*
 * Builds the search start page for one kind, chosen by the "index" extra. The kind picks both the
 * preference key that stores the history (historyKey) and the result page to open (resultPage).
 * histories is the in-memory copy of that stored JSON list: loadHistories fills it, addHistory and
 * the delete button change it, saveHistories writes it back and setHistories redraws the chips
 * from it, always in that order. Keywords come from the search box, the hot chip, history chips
 * and KEYWORD_UPDATE events, and all of them reach addHistory.
 */
package com.ixravex.qiandian.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.ixravex.base.SpApi;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.SearchCustomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Search entry. The "index" extra picks the kind: 1 goods, 2 services, 4 video. Shows the server's
 * hot keyword and a newest-first history (one per kind), and opens SearchResultActivity on the
 * matching page. An empty keyword is not searched (SearchCustomView drops it).
 */
public class SearchActivity extends BaseActivity {
    /**
     * Cap on stored history entries; the oldest ones drop off the end.
     */
    private static final int HISTORY_MAX = 20;

    SearchCustomView vSearch;
    LinearLayout vHot;
    FlowLayout2 tvHot;
    FlowLayout2 tvTips;
    TextView vEmpty;

    private int index;
    /**
     * Preference key for this kind's history, fixed once in afterCreated.
     */
    private String spName;
    private final List<String> histories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getViewAddMargin() {
        vSearch = (SearchCustomView) findViewById(R.id.v_search);
        return vSearch;
    }

    @Override
    protected void afterCreated() {
        vHot = (LinearLayout) findViewById(R.id.v_hot);
        tvHot = (FlowLayout2) findViewById(R.id.tv_hot);
        tvTips = (FlowLayout2) findViewById(R.id.tv_tips);
        vEmpty = (TextView) findViewById(R.id.v_empty);
        index = getIntent().getIntExtra("index", 1);
        spName = historyKey(index);
        vSearch.setOnSearchListener(new SearchCustomView.OnSearchListener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void search(String s) {
                // A typed search passes no tip, so the result page uses the keyword itself.
                toResult(s, null);
            }
        });
        // Clearing writes an empty list to preferences and redraws, which brings up vEmpty.
        findViewById(R.id.v_del).setOnClickListener(v -> {
            histories.clear();
            saveHistories();
            setHistories();
        });
        loadHistories();
        setHistories();
        hotTipGet();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * SearchResultActivity posts this when a new keyword is searched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Keywords searched on the result page also go into this kind's history, because this
        // activity stays registered until onDestroy, even while it is in the back stack.
        if (event.getType() == EventType.KEYWORD_UPDATE) {
            addHistory((String) event.getObject());
        }
    }

    /**
     * Any unknown index shares a general history key instead of a per-kind one.
     */
    private static String historyKey(int index) {
        switch (index) {
            case 1:
                return SpApi.SP_SEARCH_HISTORY_GOODS_CODE;
            case 2:
                return SpApi.SP_SEARCH_HISTORY_SHOP_CODE;
            case 4:
                return SpApi.SP_SEARCH_HISTORY_VIDEO_CODE;
            default:
                return SpApi.SP_SEARCH_HISTORY_CODE;
        }
    }

    /**
     * SearchResultActivity pages: 0 goods, 1 services, 2 video.
     */
    private static int resultPage(int index) {
        // index 1 and any unknown value open the goods page.
        switch (index) {
            case 2:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }

    private void hotTipGet() {
        NetWorker.tag(this).hotKeywordNewGet(String.valueOf(index), new JsonCallback<BaseModel<HotTip>>() {
            @Override
            public void onSuccess(Response<BaseModel<HotTip>> response) {
                HotTip hotTip = response.body().getInfor();
                // A missing tip or one with empty content leaves the hint, the chip row and the
                // hot section untouched.
                if (hotTip == null || StringUtils.isEmpty(hotTip.getContent())) {
                    return;
                }
                vSearch.setHint(hotTip.getContent());
                tvHot.removeAllViews();
                // The listener captures this HotTip, so every tap sends the same tip and also
                // records its content in the history.
                tvHot.addView(chip(hotTip.getContent(), v -> toResult(hotTip.getContent(), hotTip)));
                vHot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * With a hot tip the result pages query by the tip (its id and content) instead of the keyword.
     */
    private void toResult(String keyword, HotTip hotTip) {
        Intent intent = new Intent(this, SearchResultActivity.class)
                .putExtra("index", resultPage(index))
                .putExtra("keyword", keyword);
        if (hotTip != null) {
            intent.putExtra("hotTip", hotTip);
        }
        startActivity(intent);
        // Recorded after the result page starts, so the keyword is in the history when the user
        // returns.
        addHistory(keyword);
    }

    private void loadHistories() {
        // The stored string is parsed as a JSON list of strings; a null result leaves histories
        // empty.
        List<String> saved = JsonConvert.fromJson(SPUtils.getInstance().getString(spName), new TypeToken<List<String>>() {
        }.getType());
        histories.clear();
        if (saved != null) {
            histories.addAll(saved);
        }
    }

    private void saveHistories() {
        SPUtils.getInstance().put(spName, JsonConvert.toJson(histories));
    }

    /**
     * Moves or inserts the keyword at the front, keeping at most HISTORY_MAX entries.
     */
    private void addHistory(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        // List.remove first drops an equal entry, so a repeated keyword moves to the front instead
        // of appearing twice. For example, [a, b, c] plus b gives [b, a, c]; with 20 entries a new
        // keyword makes 21, and the last entry is removed.
        histories.remove(keyword);
        histories.add(0, keyword);
        while (histories.size() > HISTORY_MAX) {
            histories.remove(histories.size() - 1);
        }
        saveHistories();
        setHistories();
    }

    private void setHistories() {
        tvTips.removeAllViews();
        for (String item : histories) {
            // Each listener captures its own item, so a tap searches that entry without a tip.
            tvTips.addView(chip(item, v -> toResult(item, null)));
        }
        vEmpty.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private View chip(String text, View.OnClickListener listener) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_lable_search_history, null);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return view;
    }
}
