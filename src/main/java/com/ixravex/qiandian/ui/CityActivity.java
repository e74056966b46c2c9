/*
 * Lets the user pick a city from four sources: the located city, recently picked ones, hot cities
 * and the full indexed list. afterCreated builds a list header for the first three and loads the
 * history from preferences, then cityListGet fetches the hot and indexed cities and flattens the
 * index groups into one list for CityAdapter. Every tap ends in choose, which moves the pick to
 * the front of the stored history, sets the result and finishes. The activity owns cities and
 * histories and refills them in place, so the adapter and the chip views always read the current
 * lists.
 */
package com.ixravex.qiandian.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.ixravex.qiandian.model.CityDto;
import com.ixravex.qiandian.model.CityIndexModel;
import com.ixravex.qiandian.model.CityListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * City picker: located city, recent picks (SP_CITY_HISTORY_CODE), hot cities and all cities by
 * index. Started for a result, it returns the pick as the "city" extra; started plainly (circle
 * tab), it becomes the app's city and CITY_LOC is posted.
 */
public class CityActivity extends BaseActivity {
    /**
     * History keeps at most this many names; choose drops the oldest ones beyond it.
     */
    private static final int HISTORY_MAX = 8;

    FrameLayout vTitle;
    ListView lv;
    TextView tvLoc;
    LinearLayout vHistory;
    FlowLayout2 flHistory;
    LinearLayout vHot;
    FlowLayout2 flHot;

    /**
     * Flat list of all cities, shared by reference with CityAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private final ArrayList<CityDto> cities = new ArrayList<>();
    /**
     * Recent picks, newest first, in the same order they are stored as JSON.
     */
    private final List<String> histories = new ArrayList<>();
    private CityAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        lv = (ListView) findViewById(R.id.lv);
        tvTitle.setText("选择城市");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        View header = LayoutInflater.from(this).inflate(R.layout.header_city, lv, false);
        tvLoc = (TextView) header.findViewById(R.id.tv_loc);
        vHistory = (LinearLayout) header.findViewById(R.id.v_history);
        flHistory = (FlowLayout2) header.findViewById(R.id.fl_history);
        vHot = (LinearLayout) header.findViewById(R.id.v_hot);
        flHot = (FlowLayout2) header.findViewById(R.id.fl_hot);
        // Passing false for isSelectable keeps the header out of item clicks, but list positions
        // still count it, which is why the click handler goes through getItemAtPosition.
        lv.addHeaderView(header, null, false);
        adapter = new CityAdapter(this, cities);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            // The instanceof check skips anything that is not a city row, such as the header
            // position.
            if (item instanceof CityDto) {
                choose(((CityDto) item).getName());
            }
        });

        String locCity = SPUtils.getInstance().getString(SpApi.SP_LOCAL_CITY_CODE);
        // With no stored location, the label shows a notice and gets no click listener, so there
        // is nothing to choose.
        if (StringUtils.isEmpty(locCity)) {
            tvLoc.setText("未获取到定位");
        } else {
            tvLoc.setText(locCity);
            tvLoc.setOnClickListener(v -> choose(locCity));
        }
        List<String> saved = JsonConvert.fromJson(SPUtils.getInstance().getString(SpApi.SP_CITY_HISTORY_CODE), new TypeToken<List<String>>() {
        }.getType());
        // When saved is null, the history simply starts empty.
        if (saved != null) {
            histories.addAll(saved);
        }
        setChips(vHistory, flHistory, histories);
        // History chips are drawn from local data before the network call, so they appear without
        // waiting for it.
        cityListGet();
    }

    private void cityListGet() {
        NetWorker.tag(this).cityList(new JsonCallback<BaseModel<CityListModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<CityListModel>> response) {
                CityListModel model = response.body().getInfor();
                // A reply without infor leaves the hot cities and the list as they were.
                if (model == null) {
                    return;
                }
                setChips(vHot, flHot, model.getHotCitys());
                // The list is cleared before the refill, so a repeated call replaces the list
                // rather than appending to it.
                cities.clear();
                if (model.getListItems() != null) {
                    for (CityIndexModel group : model.getListItems()) {
                        // Groups without names are skipped instead of failing the whole refill.
                        if (group.getNames() == null) {
                            continue;
                        }
                        for (String name : group.getNames()) {
                            // Each name carries its group's index letter so the adapter can tell
                            // where a group starts; a group A with two names adds two rows, both
                            // indexed A.
                            cities.add(new CityDto(name, group.getCharindex()));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setChips(View section, FlowLayout2 flow, List<String> names) {
        // Old chips are removed first so that calling this again replaces them; a null or empty
        // list hides the whole section.
        flow.removeAllViews();
        if (names == null || names.isEmpty()) {
            section.setVisibility(View.GONE);
            return;
        }
        section.setVisibility(View.VISIBLE);
        for (String name : names) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_lable_search_history, flow, false);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(name);
            // Each chip captures its own name, so a tap chooses exactly that city.
            tv.setOnClickListener(v -> choose(name));
            flow.addView(view);
        }
    }

    private void choose(String city) {
        // Removing and then adding at 0 moves a repeat pick to the front instead of listing it
        // twice: [A, B, C] with B chosen becomes [B, A, C].
        histories.remove(city);
        histories.add(0, city);
        // Trims from the end: with 8 names stored, a new ninth pick at the front pushes the oldest
        // one out.
        while (histories.size() > HISTORY_MAX) {
            histories.remove(histories.size() - 1);
        }
        // Saved before finish, so the next opening of the picker shows the updated history.
        SPUtils.getInstance().put(SpApi.SP_CITY_HISTORY_CODE, JsonConvert.toJson(histories));
        // The result is set on every pick; a plain start simply has no caller to read it.
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        // Only a plain start (no caller waiting for a result) changes the app's city.
        if (getCallingActivity() == null) {
            SPUtils.getInstance().put(SpApi.SP_CITY_CODE, city);
            EventBus.getDefault().post(new EventModel(EventType.CITY_LOC));
        }
        finish();
    }

    /**
     * One row per city; the index letter shows above the first city of each group.
     */
    static class CityAdapter extends BaseAdapter {
        private final Context context;
        private final List<CityDto> cities;

        CityAdapter(Context context, List<CityDto> cities) {
            this.context = context;
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so every piece of view state, including index visibility, is set
            // again on each call.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.lvitem_city, parent, false);
            }
            TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            CityDto city = cities.get(position);
            // A null index letter is treated as empty, and an empty letter never shows a header.
            String indexer = city.getIndexer() == null ? "" : city.getIndexer();
            // A header shows where the letter differs from the row above: letters A, A, B show it
            // at rows 0 and 2.
            boolean first = position == 0 || !indexer.equals(cities.get(position - 1).getIndexer());
            tvIndex.setVisibility(first && !indexer.isEmpty() ? View.VISIBLE : View.GONE);
            tvIndex.setText(indexer);
            tvName.setText(city.getName());
            return view;
        }
    }
}
