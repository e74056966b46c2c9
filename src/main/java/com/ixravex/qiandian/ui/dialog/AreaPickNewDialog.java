/*
 * Shows a bottom sheet that picks an item from up to four nested levels, one level's list at a
 * time inside the container fl. The tabs tv1 to tv4 show each level's chosen name or placeholder
 * text, and curPage decides which tab is highlighted. Tapping a row at levels 1 to 3 stores the
 * choice, clears the deeper choices and reports it through the one-argument callback. The next
 * level's list reaches the dialog only through public methods such as setSorts2 or
 * setThirdSortSelect. Next checks that the choice is complete, dismisses the dialog and passes
 * every choice and list to the seven-argument callback.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class AreaPickNewDialog extends BaseDialog {


    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.fl)
    LinearLayout fl;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.v_sc)
    NestedScrollView vSc;
    /**
     * Level shown now, from 1 to 4, which setTitle highlights; it stays 0, with no tab
     * highlighted, until setFirst runs in the constructor.
     */
    int curPage;

    /**
     * Chosen item per level; null means nothing is chosen, so setTitle gives that tab placeholder
     * text in the grey colour.
     */
    private TypeModel firstSortSelect;
    private TypeModel secondSortSelect;
    private TypeModel thirdSortSelect;
    private TypeModel fourthSortSelect;
    /**
     * Item list per level; each set method swaps null for an empty list before building rows.
     */
    private ArrayList<TypeModel> sorts1 = null;
    private ArrayList<TypeModel> sorts2 = null;
    private ArrayList<TypeModel> sorts3 = null;
    private ArrayList<TypeModel> sorts4 = null;
    /**
     * Row text views of the level shown now, in list order, so refreshSelected can restyle them by
     * position; only levels 3 and 4 fill it.
     */
    private final ArrayList<AppCompatTextView> tvs = new ArrayList<>();

    /**
     * setFirst reads fl, tv1 to tv4 and vSc, so these views must already be bound when this
     * constructor runs.
     */
    public AreaPickNewDialog(Context context, ArrayList<TypeModel> sorts1, TypeModel firstSortSelect, TypeModel secondSortSelect, TypeModel thirdSortSelect, TypeModel fourthSortSelect) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);

        // Sheet height is two thirds of the app screen height; for example, 1800 px gives 1200 px.
        int height = ScreenUtils.getAppScreenHeight() * 2 / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        getView().setLayoutParams(params);

        this.sorts1 = sorts1;

        this.firstSortSelect = firstSortSelect;
        this.secondSortSelect = secondSortSelect;
        this.thirdSortSelect = thirdSortSelect;
        this.fourthSortSelect = fourthSortSelect;


        setFirst();

    }

    /**
     * Redraws level 1 with the new choice, but leaves the deeper choices and lists as they are.
     */
    public void setFirstSortSelect(TypeModel firstSortSelect) {
        this.firstSortSelect = firstSortSelect;

        setFirst();
    }

    /**
     * Stores the choice before setSecond builds rows, so the matching row and tab 2 show it as
     * chosen.
     */
    public void setSecondSortSelect(TypeModel secondSortSelect, ArrayList<TypeModel> sorts2) {
        this.secondSortSelect = secondSortSelect;
        setSecond(sorts2);
    }

    public void setThirdSortSelect(TypeModel thirdSortSelect, ArrayList<TypeModel> sorts3) {
        this.thirdSortSelect = thirdSortSelect;
        setThird(sorts3);
    }

    public void setFourthSortSelect(TypeModel fourthSortSelect, ArrayList<TypeModel> sorts4) {
        this.fourthSortSelect = fourthSortSelect;
        setFourth(sorts4);
    }

    public void setSorts1(ArrayList<TypeModel> sorts1) {
        this.sorts1 = sorts1;
        setFirst();
    }

    /**
     * setSecond stores the list again, so the assignment here only matters if setSecond changes.
     */
    public void setSorts2(ArrayList<TypeModel> sorts2) {
        this.sorts2 = sorts2;
        setSecond(sorts2);
    }

    public void setSorts3(ArrayList<TypeModel> sorts3) {
        this.sorts3 = sorts3;
        setThird(sorts3);
    }

    public void setSorts4(ArrayList<TypeModel> sorts4) {
        this.sorts4 = sorts4;
        setFourth(sorts4);
    }

    /**
     * Restyles the four tabs from curPage and the stored choices; a tab's text is written here
     * only when its choice is null, otherwise the row builders and click handlers set it.
     */
    private void setTitle() {
        tv1.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));
        tv2.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));
        tv3.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));
        tv4.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));

        // Every tab was reset to the plain background above, so at most one tab ends up
        // highlighted.
        if (curPage == 4) {
            tv4.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        } else if (curPage == 3) {
            tv3.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        } else if (curPage == 2) {
            tv2.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        } else if (curPage == 1) {
            tv1.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        }


        if (firstSortSelect == null) {
            tv1.setText("请选择");
        }

        if (secondSortSelect == null) {
            tv2.setText("请选择");
        }

        if (thirdSortSelect == null) {
            tv3.setText("请选择");
        }

        if (fourthSortSelect == null) {
            tv4.setText("请选择");
        }

        // Tabs with a choice use the dark colour and empty tabs the grey one.
        tv1.setTextColor(ColorUtils.getColor(firstSortSelect == null ? R.color.black_99 : R.color.black_33));
        tv2.setTextColor(ColorUtils.getColor(secondSortSelect == null ? R.color.black_99 : R.color.black_33));
        tv3.setTextColor(ColorUtils.getColor(thirdSortSelect == null ? R.color.black_99 : R.color.black_33));
        tv4.setTextColor(ColorUtils.getColor(fourthSortSelect == null ? R.color.black_99 : R.color.black_33));


    }

    /**
     * Rebuilds level 1 from sorts1 and marks the row whose id matches firstSortSelect.
     */
    private void setFirst() {
        curPage = 1;
        setTitle();
        if (sorts1 == null) {
            sorts1 = new ArrayList<>();
        }

        // Level-1 rows are never added to tvs, so clearing it keeps refreshSelected from restyling
        // rows of an earlier level.
        tvs.clear();
        fl.removeAllViews();
        // Wrap-content height lets the container grow with the row count inside the scroll view.
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (final TypeModel model : sorts1) {
            // Each row is inflated with no parent, so it gets explicit params: full width and 40
            // dp high.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));

            final AppCompatTextView etSortName = (AppCompatTextView) view.findViewById(R.id.v_sort);
            etSortName.setText(model.getName());

            // Matching is by id, not by object, so a choice passed in from outside still marks its
            // row.
            if (firstSortSelect != null && model.getId().equals(firstSortSelect.getId())) {
                etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                tv1.setText(model.getName());
            }

            // Only a different row clears levels 2 and 3 and hides tabs 3 and 4; tapping the
            // chosen row again just reports the same choice again.
            etSortName.setOnClickListener(v -> {
                if (firstSortSelect == null || !firstSortSelect.getId().equals(model.getId())) {
                    secondSortSelect = null;
                    thirdSortSelect = null;
                    tv3.setVisibility(View.GONE);
                    tv4.setVisibility(View.GONE);
                    tv1.setText(model.getName());
                    firstSortSelect = model;
                    etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                    etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                }
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(firstSortSelect);
                }


            });

            fl.addView(view);
        }

        // Each rebuild starts the list at its top.
        vSc.scrollTo(0, 0);
    }

    /**
     * Shows level 2 from the given list, makes tab 2 visible and marks the row matching
     * secondSortSelect.
     */
    public void setSecond(ArrayList<TypeModel> sorts2) {
        this.sorts2 = sorts2;
        if (sorts2 == null)
            this.sorts2 = new ArrayList<>();

        tv2.setVisibility(View.VISIBLE);
        curPage = 2;
        setTitle();
        tvs.clear();
        fl.removeAllViews();
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (final TypeModel model : this.sorts2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));

            final AppCompatTextView etSortName = (AppCompatTextView) view.findViewById(R.id.v_sort);
            etSortName.setText(model.getName());

            if (secondSortSelect != null && model.getId().equals(secondSortSelect.getId())) {
                tv2.setText(model.getName());
                etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            }

            etSortName.setOnClickListener(v -> {
                // A new level-2 choice clears the level-3 choice and hides tab 4.
                if (secondSortSelect == null || !secondSortSelect.getId().equals(model.getId())) {
                    thirdSortSelect = null;
                    tv2.setText(model.getName());
                    tv4.setVisibility(View.GONE);
                    secondSortSelect = model;
                    etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                    etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                }
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(secondSortSelect);
                }
            });

            fl.addView(view);
        }

        vSc.scrollTo(0, 0);
    }

    /**
     * Shows level 3; the loop uses an index so each row can carry its position as a tag.
     */
    public void setThird(ArrayList<TypeModel> sorts3) {
        this.sorts3 = sorts3;
        if (sorts3 == null)
            this.sorts3 = new ArrayList<>();


        curPage = 3;
        setTitle();

        tv3.setVisibility(View.VISIBLE);
        tvs.clear();
        fl.removeAllViews();
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < this.sorts3.size(); i++) {
            final TypeModel model = this.sorts3.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));

            final AppCompatTextView etSortName = (AppCompatTextView) view.findViewById(R.id.v_sort);
            etSortName.setText(model.getName());

            if (thirdSortSelect != null && model.getId().equals(thirdSortSelect.getId())) {
                tv3.setText(model.getName());
                etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            }

            // The tag is the row's position in sorts3 and in tvs; the click handler reads it back
            // to choose which row to restyle.
            etSortName.setTag(i);
            etSortName.setOnClickListener(v -> {
                // A new level-3 choice clears the level-4 choice and its list, so Next will not
                // require a fourth level until a new list arrives.
                if (thirdSortSelect == null || !thirdSortSelect.getId().equals(model.getId())) {
                    fourthSortSelect = null;
                    tv3.setText(model.getName());
                    thirdSortSelect = model;
                    int index = (int) v.getTag();
                    fourthSortSelect = null;
                    sorts4 = null;
                    refreshSelected(index);
                }
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(thirdSortSelect);
                }
            });
            tvs.add(etSortName);
            fl.addView(view);
        }

        vSc.scrollTo(0, 0);
    }

    /**
     * Shows level 4 unless its list is empty.
     */
    public void setFourth(ArrayList<TypeModel> sorts4) {
        if (sorts4 == null)
            sorts4 = new ArrayList<>();

        // The list is stored before the early return, so an empty or null list is kept as empty
        // and Next treats level 3 as the last level.
        this.sorts4 = sorts4;
        // No fourth level: keep the current page
        if(this.sorts4.size() == 0){
            return;
        }
        curPage = 4;
        setTitle();

        tv4.setVisibility(View.VISIBLE);
        tvs.clear();
        fl.removeAllViews();
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < this.sorts4.size(); i++) {
            final TypeModel model = this.sorts4.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));

            final AppCompatTextView etSortName = (AppCompatTextView) view.findViewById(R.id.v_sort);
            etSortName.setText(model.getName());

            if (fourthSortSelect != null && model.getId().equals(fourthSortSelect.getId())) {
                tv4.setText(model.getName());
                etSortName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                etSortName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                etSortName.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            }

            etSortName.setTag(i);
            // Level-4 taps always replace the choice and restyle the rows, but they do not call
            // the listener.
            etSortName.setOnClickListener(v -> {
                int index = (int) v.getTag();
                tv4.setText(model.getName());
                fourthSortSelect = model;
                refreshSelected(index);
            });
            tvs.add(etSortName);

            fl.addView(view);
        }

        vSc.scrollTo(0, 0);
    }

    /**
     * Calls setTitle first so the tab colours follow the new choice, then makes the row at index
     * bold with the check icon and resets every other row in tvs to normal on white.
     */
    private void refreshSelected(int index) {
        setTitle();
        for (int i = 0; i < tvs.size(); i++) {
            AppCompatTextView tv = tvs.get(i);
            if (i == index) {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                tv.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            } else {
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv.setBackgroundColor(ColorUtils.getColor(R.color.white));
            }
        }
    }

    /**
     * Hands the four choices and the lists for levels 2 to 4 to the listener; lists never shown
     * stay null.
     */
    private void clickOk() {
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(firstSortSelect, secondSortSelect, thirdSortSelect, fourthSortSelect, sorts2, sorts3, sorts4);
        }
    }

    private OnTypeSelectedListener onTypeSelectedListener;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_area_new;
    }


    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    protected void afterCreated() {

    }

    /**
     * The tabs rebuild their level from the stored list; tv4 with an empty or null list keeps the
     * current level on screen.
     */
    @OnClick({R.id.cancel, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv1:
                setFirst();
                break;
            case R.id.tv2:
                setSecond(sorts2);
                break;
            case R.id.tv3:
                setThird(sorts3);
                break;
            case R.id.tv4:
                setFourth(sorts4);
                break;
            case R.id.next:
                // A fourth choice is required only when a non-empty fourth list is stored; for
                // example, five items in sorts4 and no fourth choice shows a toast and keeps the
                // dialog open.
                if (sorts4 != null && sorts4.size() > 0 && fourthSortSelect == null) {
                    ToastUtil.showShort("请选择完整的地级市");
                    return;
                }
                // A third-level choice is always required, even when a fourth choice exists.
                if (thirdSortSelect == null) {
                    ToastUtil.showShort("请选择完整的地级市");
                    return;
                }
                // The dialog is dismissed before the listener runs.
                dismiss();
                clickOk();
                break;
        }
    }


    public void setOnTypeSelectedListener(OnTypeSelectedListener onTypeSelectedListener) {
        this.onTypeSelectedListener = onTypeSelectedListener;
    }

    /**
     * The one-argument method runs on each row tap at levels 1 to 3 with that level's current
     * choice; the seven-argument method runs once, on Next.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(TypeModel first);

        void onTypeSelected(TypeModel first, TypeModel second, TypeModel third, TypeModel fourth, ArrayList<TypeModel> sorts2, ArrayList<TypeModel> sorts3, ArrayList<TypeModel> sorts4);
    }



}
