/*
 * A fragment whose layout shows a single reply's avatar, nickname, like count, content, time,
 * count and a remove control above a list. The fields are bound by ButterKnife to the view
 * returned by the base class's onCreateView, and that binding is released in onDestroyView.
 * afterCreated is empty, so nothing is loaded or shown in these views.
 */
package com.ixravex.qiandian.ui.blog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogReplyListFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Takes no parameters, so the argument bundle stays empty.
     */
    public static BlogReplyListFragment newInstance(){

        Bundle args = new Bundle();

        BlogReplyListFragment fragment = new BlogReplyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class returned, and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null, so code running later must not touch the views.
        unbinder.unbind();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blog_reply_list;
    }

    @Override
    protected void afterCreated() {

    }





    @BindView(R.id.avatar)
    AppCompatImageView avatar;
    @BindView(R.id.nickname)
    AppCompatTextView nickname;
    @BindView(R.id.tv_good)
    AppCompatTextView tvGood;
    @BindView(R.id.content)
    AppCompatTextView content;
    @BindView(R.id.time)
    AppCompatTextView time;
    @BindView(R.id.count)
    AppCompatTextView count;
    @BindView(R.id.remove)
    AppCompatTextView remove;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
}
