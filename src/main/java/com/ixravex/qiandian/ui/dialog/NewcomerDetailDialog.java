/*
 * Bottom-anchored dialog that lists newcomer activities in a flow layout. Each row shows an image,
 * a title, detail text and an action button, and the button's label, colours and click behaviour
 * depend on Newcomer.isFirst(). Callers construct it, call setNewcomers to fill the title and
 * rows, and may register an OnClickNewcomerListener to learn which entry's button was tapped. The
 * fields are filled by NewcomerDetailDialog_ViewBinding, so setNewcomers needs them bound before
 * it runs. The close frame dismisses the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Newcomer;

import java.util.ArrayList;

/**
 * 新人活动详情，底部对话框
 */
public class NewcomerDetailDialog extends BaseDialog {


    @BindView(R.id.v_close)
    FrameLayout vClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl)
    FlowLayout2 fl;

    /**
     * Receives button taps from rows whose newcomer isFirst(); while null, taps are ignored.
     */
    private OnClickNewcomerListener onClickNewcomerListener;

    /**
     * Rebuilds the list from scratch. Existing children are removed first, so calling it again
     * replaces the rows rather than appending to them. An empty list leaves only the title.
     */
    public void setNewcomers(ArrayList<Newcomer> newcomers,String name) {
tvTitle.setText(name);
        fl.removeAllViews();
        for( int i=0;i<newcomers.size();i++){
            // Inflated with a null parent, so addView below gives each row FlowLayout2's default
            // layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_newcomer_detail, null);
            AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_title);
            AppCompatImageView appCompatImageView=view.findViewById(R.id.iv_newcomer);
            AppCompatTextView appCompatTextViewContent = view.findViewById(R.id.tv_content);
            AppCompatTextView tv_bt =  view.findViewById(R.id.tv_bt);
            Newcomer newcomer=newcomers.get(i);
            ImageWorker.loadPic(ActivityUtils.getTopActivity(),newcomer.getDetailImg(), appCompatImageView);
            appCompatTextView.setText(newcomer.getActivityTitle() );
            appCompatTextViewContent.setText(newcomer.getActivityDetail() );
            // isFirst() true gives "去使用" with black_33 text on bg_yellow_f1_15. False gives "已使用"
            // with black_99 text on bg_black_e5_15_, and the click handler below then does
            // nothing.
            tv_bt.setText(newcomer.isFirst()?"去使用":"已使用");
            tv_bt.setTextColor(ColorUtils.getColor(newcomer.isFirst()?R.color.black_33:R.color.black_99));
            tv_bt.setBackground(ResourceUtils.getDrawable(newcomer.isFirst()?R.drawable.bg_yellow_f1_15:R.drawable.bg_black_e5_15_));
            // The lambda captures this row's newcomer, so each button reports its own entry. The
            // listener field is read at click time, so a listener set after setNewcomers still
            // receives taps.
            tv_bt.setOnClickListener(v->{
                if(onClickNewcomerListener!=null&&newcomer.isFirst()){
                    onClickNewcomerListener.click( newcomer);
                }
            });
            fl.addView(view);
        }
    }

    public NewcomerDetailDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Width fills the parent and height is three quarters of the app screen height; for
        // example, 1920 px gives 1920*3/4 = 1440 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight()*3/4);
        getView().setLayoutParams(params);
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_newcomer_detail;
    }

    @OnClick(R.id.v_close)
    public void onClick(View view) {

        dismiss();
    }
    public interface OnClickNewcomerListener{
        void click(Newcomer newcomer);
    }


    public void setOnClickNewcomerListener(
            OnClickNewcomerListener onClickNewcomerListener) {
        this.onClickNewcomerListener=onClickNewcomerListener;
    }
}
