/*
 * Shows a bottom dialog for picking a three-level category, one level at a time, in a single flow
 * layout. Three header tabs mark the current level and show the chosen names. Only the level-one
 * list is given up front; the dialog never fetches lower levels, so each tap at level one or two
 * is reported to the listener, and the next list comes back in through
 * setSecondSortSelect/setSecond or setThirdSortSelect/setThird. The three selection fields are
 * shared by all pages, and lower choices are cleared when a higher one changes. Next checks that
 * all three are set, then dismisses and passes the selections and the loaded lower-level lists to
 * the listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class SortPickNewDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.fl)
    FlowLayout2 fl;

    /**
     * Lists for each level. sorts1 comes from the constructor; sorts2 and sorts3 stay null until
     * setSecond/setThird store them, and they are kept so the header tabs can redraw a level
     * without reloading it.
     */
    private ArrayList<TypeModel> sorts1 = null;
    private ArrayList<TypeModel> sorts2 = null;
    private ArrayList<TypeModel> sorts3 = null;

    /**
     * Current choice per level, compared by getId(). Null means nothing is chosen yet, which
     * setTitle shows as placeholder text in colour black_99.
     */
    private TypeModel firstSortSelect;
    private TypeModel secondSortSelect;
    private TypeModel thirdSortSelect;

    /**
     * Level now drawn in fl: 1, 2 or 3. setTitle highlights the matching header tab.
     */
    int curPage;

    /**
     * The one-argument form fires on every level-one tap and the two-argument form on every
     * level-two tap. The five-argument form fires only after Next passes its checks.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(TypeModel firstSort);

        void onTypeSelected(TypeModel firstSort, TypeModel secondSort);

        void onTypeSelected(TypeModel firstSort, TypeModel secondSort, TypeModel thirdSort,ArrayList<TypeModel> sorts2  ,ArrayList<TypeModel> sorts3);
    }

    private OnTypeSelectedListener onTypeSelectedListener;

    /**
     * The three selections are taken as given, so the dialog can open on an earlier choice with
     * those entries already highlighted.
     */
    public SortPickNewDialog(Context context, ArrayList<TypeModel> sort1, TypeModel firstSortSelect
            , TypeModel secondSortSelect, TypeModel thirdSortSelect) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);

        // Height is two thirds of the app screen height; the multiply runs before the integer
        // divide, so 1920 px gives 1280 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(layoutParams);
        sorts1 = sort1;
        this.firstSortSelect = firstSortSelect;
        this.secondSortSelect = secondSortSelect;
        this.thirdSortSelect = thirdSortSelect;
        // setFirst uses fl and the header tabs, so those views must already be bound when this
        // line runs.
        setFirst();
    }


    public void setFirstSortSelect(TypeModel typeM) {
        firstSortSelect = typeM;
        setFirst();
    }

    /**
     * The choice is set before drawing, so the matching row is highlighted and its name fills tv2.
     */
    public void setSecondSortSelect(TypeModel typeM, ArrayList<TypeModel> sort2) {
        secondSortSelect = typeM;
        setSecond(sort2);
    }

    /**
     * The list passed here is drawn as level three and stored in sorts3.
     */
    public void setThirdSortSelect(TypeModel typeM, ArrayList<TypeModel> sort2) {
        thirdSortSelect = typeM;
        setThird(sort2);
    }


    /**
     * Redraws the header tabs from curPage and the three selections. All three backgrounds are
     * reset first, so only the current level's tab keeps the selected drawable.
     */
    private void setTitle() {
        //背景色
        tv1.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));
        tv2.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));
        tv3.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg));

        if (curPage == 3) {
            tv3.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        } else if (curPage == 2) {
            tv2.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        } else if (curPage == 1) {
            tv1.setBackground(ResourceUtils.getDrawable(R.drawable.sort_pick_title_bg_select));
        }

        // Tab names are written only by the page methods, when a row matches a selection. Here a
        // cleared selection gets its placeholder back; for example, after a new level-one pick
        // nulls secondSortSelect, the next setSecond resets tv2.
        if (secondSortSelect == null) {
            tv2.setText("选择二级");
        }
        if (thirdSortSelect == null) {
            tv3.setText("选择三级");
        }

        tv1.setTextColor(ColorUtils.getColor(firstSortSelect == null ? R.color.black_99 : R.color.black_33));
        tv2.setTextColor(ColorUtils.getColor(secondSortSelect == null ? R.color.black_99 : R.color.black_33));
        tv3.setTextColor(ColorUtils.getColor(thirdSortSelect == null ? R.color.black_99 : R.color.black_33));

    }

    /**
     * Draws level one as one 40 dp row per entry (120 px at density 3). The row whose id equals
     * firstSortSelect's is drawn bold, with the check icon and the f9 background, and its name
     * goes into tv1. A null sorts1 becomes empty and leaves the page blank.
     */
    private void setFirst() {
        curPage = 1;
        setTitle();
        if (sorts1 == null) {
            sorts1 = new ArrayList<>();
        }
        fl.removeAllViews();
        for (TypeModel typeModel : sorts1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
            AppCompatTextView textView = view.findViewById(R.id.v_sort);
            textView.setText(typeModel.getName());
            if (firstSortSelect != null && typeModel.getId().equals(firstSortSelect.getId())) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                textView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                tv1.setText(typeModel.getName());
            }
            textView.setOnClickListener((v) -> {
                // Picking a different entry makes the lower choices belong to the wrong parent, so
                // they are cleared and tv3 is hidden. Tapping the entry that is already chosen
                // keeps them.
                if (firstSortSelect == null || !firstSortSelect.getId().equals(typeModel.getId())) {
                    secondSortSelect=null;
                    thirdSortSelect=null;
                    tv3.setVisibility(View.GONE);
                    tv1.setText(typeModel.getName());
                    firstSortSelect = typeModel;
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                    textView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                }
                // The listener is called even when the same entry is tapped again, so the caller
                // can move on to level two either way.
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(firstSortSelect);
                }
            });
            fl.addView(view);
        }
    }


    /**
     * Draws level two from the given list, with null treated as empty. The list is kept in sorts2
     * so a later tap on tv2 can redraw it.
     */
    public void setSecond(ArrayList<TypeModel> sortModels) {
        if (sortModels == null) {
            sortModels = new ArrayList<>();
        }
        sorts2 = sortModels;
        tv2.setVisibility(View.VISIBLE);
        curPage = 2;
        setTitle();
        fl.removeAllViews();
        for (TypeModel typeModel : sorts2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
            AppCompatTextView textView = view.findViewById(R.id.v_sort);
            textView.setText(typeModel.getName());
            if (secondSortSelect != null && typeModel.getId().equals(secondSortSelect.getId())) {
                tv2.setText(typeModel.getName());
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                textView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            }
            textView.setOnClickListener((v) -> {
                // Changing the level-two choice drops the level-three choice, which belonged to
                // the old parent.
                if (secondSortSelect == null || !secondSortSelect.getId().equals(typeModel.getId())) {
                    thirdSortSelect=null;
                    tv2.setText(typeModel.getName());
                    secondSortSelect = typeModel;
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                    textView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
                }

                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(firstSortSelect,secondSortSelect);
                }

            });
            fl.addView(view);
        }
    }

    /**
     * Level-three row views in list order, so index i matches sorts3.get(i). Each setThird
     * rebuilds this list, and refreshSelected uses it.
     */
    private ArrayList<AppCompatTextView> tvs;

    /**
     * Draws level three the same way as the other levels. Taps here do not call the listener; the
     * choice is reported only by Next.
     */
    public void setThird(ArrayList<TypeModel> sortModels) {
        if (sortModels == null) {
            sortModels = new ArrayList<>();
        }
        sorts3 = sortModels;
        curPage = 3;
        setTitle();
        tv3.setVisibility(View.VISIBLE);
        fl.removeAllViews();

        tvs = new ArrayList<>();
        for (int position = 0; position < sorts3.size(); position++) {
            TypeModel typeModel = sorts3.get(position);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_sort, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
            AppCompatTextView textView = view.findViewById(R.id.v_sort);
            textView.setText(typeModel.getName());
            if (thirdSortSelect != null && typeModel.getId().equals(thirdSortSelect.getId())) {
                tv3.setText(typeModel.getName());
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                textView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            }
            // The tag carries the row index into the click code; the third row gets 2, and
            // refreshSelected uses that index to find the row in tvs.
            textView.setTag(position);
            textView.setOnClickListener((v) -> {
                int pos = (int) v.getTag();
                tv3.setText(typeModel.getName());
                thirdSortSelect = typeModel;
                refreshSelected(pos);
            });
            tvs.add(textView);
            fl.addView(view);
        }
    }

    /**
     * Restyles every level-three row: the row at position gets bold text, the check icon and the
     * f9 background, and every other row returns to normal text, no icon and white. setTitle runs
     * first so tv3 switches to the chosen colour.
     */
    private void refreshSelected(int position) {
        setTitle();
        for (int i = 0; i < tvs.size(); i++) {
            AppCompatTextView appCompatTextView = tvs.get(i);
            if (i == position) {
                appCompatTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sort_select, 0);
                appCompatTextView.setBackgroundColor(ColorUtils.getColor(R.color.black_f9));
            } else {
                appCompatTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                appCompatTextView.setBackgroundColor(ColorUtils.getColor(R.color.white));
            }
        }
    }


    /**
     * The level-two and level-three lists are passed along with the choices, so the caller can
     * keep them.
     */
    private void clickOk() {
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(firstSortSelect, secondSortSelect, thirdSortSelect,sorts2,sorts3);
        }
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener onTypeSelectedListener) {
        this.onTypeSelectedListener = onTypeSelectedListener;
    }

    /**
     * The header tabs let the user go back to a level, and tv2 and tv3 redraw the stored lists. If
     * a level was never loaded, its list is null and setSecond/setThird show an empty page.
     */
    @OnClick({R.id.cancel, R.id.next, R.id.tv1,R.id.tv2,R.id.tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // Checks run from the top level down and stop at the first missing one, so only one
            // toast appears; with level one chosen but not level two, the level-two message shows.
            case R.id.next:
                if(firstSortSelect==null){
                    ToastUtil.showShort("请选择一级分类");
                    return;
                }
                if(secondSortSelect==null){
                    ToastUtil.showShort("请选择二级分类");
                    return;
                }
                if(thirdSortSelect==null){
                    ToastUtil.showShort("请选择三级分类");
                    return;
                }
                // dismiss runs before clickOk, so the listener is called after the dialog has been
                // told to close.
                dismiss();
                clickOk();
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

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_pick_new;
    }

    @Override
    protected void afterCreated() {
    }

    /**
     * Anchors the dialog window at the bottom of the screen.
     */
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
