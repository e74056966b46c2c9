/*
 * Shows an invitation that is running, with its time range and an invitation button. newInstance
 * puts the start and end strings into the argument Bundle. afterCreated loads the button image and
 * writes the range from those arguments. A button tap asks the host activity to show its share UI.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.act.InvitationActivity;

public class InvitationIngFragment extends BaseFragment {
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.bt_invitation)
    AppCompatImageView btInvitation;
    Unbinder unbinder;

    public InvitationIngFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is stored as "startTime" and param2 as "endTime". afterCreated reads them back under
     * those keys.
     */
    public static InvitationIngFragment newInstance(String param1, String param2) {
        InvitationIngFragment fragment = new InvitationIngFragment();
        Bundle args = new Bundle();
        args.putString("startTime", param1);
        args.putString("endTime", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void afterCreated() {
        ImageWorker.loadPic(btInvitation.getContext(), R.mipmap.invitation_bt_ing, btInvitation);
        // The button image is loaded first, so it still appears when no arguments were set. In
        // that case the time text is left as the layout sets it.
        if(getArguments() == null)return;
        String startTime = getArguments().getString("startTime");
        String endTime = getArguments().getString("endTime");
        // The two strings are joined with a dash, so "10:00" and "12:00" are shown as
        // "10:00-12:00". A missing key shows as "null".
        tvTime.setText(String.format("%s-%s", startTime, endTime));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class, so view fields stay set until the parent's teardown has
        // finished.
        unbinder.unbind();
    }

    /**
     * The cast requires the host to be an InvitationActivity. With any other host the click throws
     * ClassCastException.
     */
    @OnClick(R.id.bt_invitation)
    public void onClick(View v) {
        ((InvitationActivity)getActivity()).showShare();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_ing;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

}
