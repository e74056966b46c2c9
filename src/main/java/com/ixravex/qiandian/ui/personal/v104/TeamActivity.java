/*
 * Shows the signed-in user's avatar, nickname and invite code above a two-page ViewPager, where
 * page 0 lists direct fans and page 1 lists direct shops, each page being a TeamFragment. The
 * RadioGroup and the ViewPager drive each other: checking a button moves the pager, and selecting
 * a page checks the matching button, so both stay on the same index. Each fragment reports its
 * list total back through setRbFan or setRbTeam, which replaces the counts first taken from the
 * User. The search button passes the current page index and the trimmed keyword to
 * TeamSearchActivity.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.User;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.qiandian.R;

import java.util.ArrayList;

/**
 * 粉丝团队
 */
public class TeamActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_fan)
    RadioButton rbFan;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_title)
    LinearLayout vTitle;

    /**
     * Page to open on: 1 opens the shop page, and any other value leaves the pager on page 0. The
     * -1 holds only until afterCreated reads the extra, which defaults to 0.
     */
    int tip = -1;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tip = getIntent().getIntExtra("tip", 0);
        initView();
    }

    private void initView() {
        // The header and tab labels are filled from the stored user first. These counts are later
        // overwritten with the totals, now carrying a unit suffix, from each fragment's response.
        User user = getUser_2();
        ImageWorker.loadCirclePic(this, user.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(user.getNickname());
        tvCode.setText(String.format("邀请码: %s", user.getMm_no()));
        rbFan.setText(String.format("直属粉丝  %s", user.getVip_count()));
        rbTeam.setText(String.format("直属商铺  %s", user.getTeam_count()));
        // Button-to-page direction. Any checked id other than rb_team, including -1 from a cleared
        // group, maps to page 0.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_team) {
                vp.setCurrentItem(1);
            } else {
                vp.setCurrentItem(0);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page-to-button direction. The listeners do not bounce forever, because checking
                // an already checked button fires no change and moving to the page already shown
                // returns without a new selection.
                if (position == 1) {
                    rbTeam.setChecked(true);
                } else {
                    rbFan.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // List order sets the page index: position 0 holds the fan list (type 0) and position 1
        // the shop list (type 1), matching TYPE_FAN and TYPE_SHOP. The titles are only the indices
        // as text.
        ArrayList<Fragment> mList = new ArrayList<>();
        mList.add(TeamFragment.newInstance(0));
        mList.add(TeamFragment.newInstance(1));
        ArrayList<String> mFragmentTitles = new ArrayList<>();
        mFragmentTitles.add("0");
        mFragmentTitles.add("1");
        CuFVpAdapter adapter = new CuFVpAdapter(getSupportFragmentManager(), mFragmentTitles, mList);
        vp.setAdapter(adapter);

        // This runs after the adapter is set, so page 1 exists. Checking rbTeam already moves the
        // pager through the listener, and setCurrentItem then finds it on page 1.
        if (tip == 1) {
            rbTeam.setChecked(true);
            vp.setCurrentItem(1);
        }
    }


    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                // An empty or whitespace-only keyword does nothing and leaves the keyboard open.
                // Otherwise the search screen gets the current page index (0 fans, 1 shops) as
                // from.
                String keyword = et.getText().toString().trim();
                if (!StringUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(view);
                    Intent intent = new Intent(this, TeamSearchActivity.class);
                    intent.putExtra("from", vp.getCurrentItem());
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    /**
     * Called by TeamFragment with the fan total. The null check covers a call that arrives after
     * unbind has cleared these fields.
     */
    public void setRbFan(String s) {
        if (rbFan != null) {
            rbFan.setText(String.format("直属粉丝  %s人", s));
        }
    }

    /**
     * Same as setRbFan, but for the shop total and with the shop unit suffix.
     */
    public void setRbTeam(String s) {

        if (rbTeam != null) {

            rbTeam.setText(String.format("直属商铺  %s家", s));
        }
    }
}
