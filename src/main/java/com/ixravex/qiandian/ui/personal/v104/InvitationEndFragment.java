/*
 * Shows the fixed layout for a finished invitation. It does nothing in afterCreated and returns
 * null from getViewAddMargin. The base fragment builds the view from getLayoutId.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.view.View;

import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;

public class InvitationEndFragment extends BaseFragment {

    public InvitationEndFragment() {
        // Required empty public constructor
    }


    /**
     * Attaches an empty argument Bundle. The fragment reads no arguments.
     */
    public static InvitationEndFragment newInstance() {
        InvitationEndFragment fragment = new InvitationEndFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_end;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
