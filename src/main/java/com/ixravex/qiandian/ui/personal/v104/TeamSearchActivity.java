/*
 * Hosts a team search screen: it shows a TeamFragment in the container, built from the launching
 * intent's "from" and "keyword" extras, and tracks what the user types in the search box. A search
 * runs either from the keyboard's search action or from a tap on the search view, and both paths
 * hide the keyboard and pass the current keyword to the fragment only when it is not blank.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

public class TeamSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.et)
    AppCompatEditText et;
    @BindView(R.id.v_s)
    LinearLayout vS;

    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_search)
    AppCompatTextView vSearch;
    /**
     * Created once in afterCreated; both search handlers check it for null before using it.
     */
    private TeamFragment fragment;
    /**
     * Starts as the intent's keyword extra and is then overwritten on every edit, so it may hold
     * surrounding spaces: trim() is used only for the blank check, and the untrimmed text is what
     * gets passed on.
     */
    private String keyword;
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {


        et.setHint("输入手机号码搜索");
        // The assignment inside the argument list seeds keyword from the intent, so the fragment
        // and any search run before typing use the same value.
        fragment = TeamFragment.newInstance(getIntent().getIntExtra("from",0),keyword=getIntent().getStringExtra("keyword"));
        FragmentUtils.replace(getSupportFragmentManager(),fragment,R.id.container);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
            }
        });

        et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et);
                // Blank input such as "   " is ignored, but the action still returns true, so the
                // editor treats the search key as handled.
                if(keyword!=null&&!StringUtils.isEmpty(keyword.trim())&&fragment!=null) fragment.setKeyword(keyword);
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.v_search,R.id.iv_back})
    public void onViewClicked(View v) {
        KeyboardUtils.hideSoftInput(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_search:
                if(keyword!=null&&!StringUtils.isEmpty(keyword.trim())&&fragment!=null) fragment.setKeyword(keyword);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutId() {
        return R.layout.group_f_search;
    }
}
