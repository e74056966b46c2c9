/*
 * Lets the user pick a first, second and third level category from three linked wheels at the
 * bottom of the screen. The first wheel lists the names in firstTypes. Picking on it resets the
 * lower indexes and refills the second wheel through update2, which in turn refills the third
 * through update3. The three indexes are the shared selection state. On next the dialog closes,
 * and clickOk turns the indexes back into objects for the listener, passing null for any level it
 * cannot find.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.wheel.DataWheelAdapter;
import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.ui.consume.FirstSort;

import java.util.ArrayList;

public class SortPickDialog extends BaseDialog {

    @BindView(R.id.loop_1st)
    WheelView loop1;
    @BindView(R.id.loop_2nd)
    WheelView loop2;
    @BindView(R.id.loop_3rd)
    WheelView loop3;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    private ArrayList<String> data2;
    private ArrayList<String> data3;
    private DataWheelAdapter adapter2;
    private DataWheelAdapter adapter3;
    private OnTypeSelectedListener onTypeSelectedListener;
    /**
     * The list is not copied, so later changes the caller makes to it are seen by update2, update3
     * and clickOk.
     */
    private final ArrayList<FirstSort> firstTypes;
    /**
     * Positions on the three wheels. index2 and index3 refer to the lists under the current index1
     * and index2, which is why the wheel listeners reset them.
     */
    private int index1 = 0;
    private int index2 = 0;
    private int index3 = 0;

    public SortPickDialog(Context context, ArrayList<FirstSort> firstTypes) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        this.firstTypes = firstTypes;

        // Wheels stop at both ends instead of wrapping around.
        loop1.setCyclic(false);
        loop2.setCyclic(false);
        loop3.setCyclic(false);

        // Example: moving wheel one to 2 sets index1 to 2 and index2 and index3 to 0. It then
        // rebuilds wheel two from the second-level list of the third first-level entry, and wheel
        // three from that list's first entry.
        loop1.setOnItemSelectedListener((index) -> {
            index1 = index;
            index2 = 0;
            index3 = 0;
            update2();
        });
        loop2.setOnItemSelectedListener((index) -> {
            index2 = index;
            index3 = 0;
            update3();
        });
        loop3.setOnItemSelectedListener((index) -> {
            // Only the index changes, because nothing depends on the third level.
            index3 = index;
        });
        initData();
    }

    /**
     * Wheel one is filled once from firstTypes; wheels two and three are built from index1 and
     * index2, both 0 at this point.
     */
    private void initData() {
        ArrayList<String> data1 = new ArrayList<>();
        for (FirstSort firstType : firstTypes) {
            data1.add(firstType.getName());
        }
        DataWheelAdapter adapter1 = new DataWheelAdapter();
        adapter1.setData(data1);
        loop1.setAdapter(adapter1);

        adapter2 = new DataWheelAdapter();
        adapter3 = new DataWheelAdapter();

        data2 = new ArrayList<>();
        data3 = new ArrayList<>();
        update2();
    }

    /**
     * Rebuilds the second wheel from the children of the firstTypes entry at index1, then calls
     * update3 so the third wheel never shows a child list from an earlier choice.
     */
    private void update2() {
        data2.clear();
        if (firstTypes.size() == 0) {
            data2 = new ArrayList<>();
        } else {
            for (FirstSort.SecondSort secondSort : firstTypes.get(index1).getSecondCategorys()) {
                data2.add(secondSort.getName());
            }
        }
        adapter2.setData(data2);
        // Position 0 is set only when there is at least one entry.
        if (data2.size() > 0) {
            loop2.setCurrentItem(0);
        }
        loop2.setAdapter(adapter2);
        update3();
    }

    /**
     * Fills the third wheel from the children of the second-level entry at index2; an empty first
     * or second level leaves it empty.
     */
    private void update3() {
        data3.clear();
        if (firstTypes.size() == 0) {
            data3 = new ArrayList<>();
        } else if (firstTypes.get(index1).getSecondCategorys().size() == 0) {
            data3 = new ArrayList<>();
        } else {
            for (TypeModel t : firstTypes.get(index1).getSecondCategorys().get(index2).getThirdCategorys()) {
                data3.add(t.getName());
            }
        }
        adapter3.setData(data3);
        if (data3.size() > 0) {
            loop3.setCurrentItem(0);
        }
        loop3.setAdapter(adapter3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_pick;
    }

    @Override
    protected void afterCreated() {

    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener onTypeSelectedListener) {
        this.onTypeSelectedListener = onTypeSelectedListener;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * A level is looked up only when its list exists and is longer than the index, and only if its
     * parent was found. Example: with two first-level entries and index1 at 3, all three arguments
     * are null.
     */
    private void clickOk() {
        //若点击确定则回传
        FirstSort firstType = null;
        FirstSort.SecondSort secondType = null;
        TypeModel thirdType = null;

        if (firstTypes != null && firstTypes.size() > index1) {
            firstType = firstTypes.get(index1);
            if (firstType.getSecondCategorys() != null && firstType.getSecondCategorys().size() > index2) {
                secondType = firstType.getSecondCategorys().get(index2);
                if (secondType.getThirdCategorys() != null && secondType.getThirdCategorys().size() > index3) {
                    thirdType = secondType.getThirdCategorys().get(index3);
                }
            }
        }
        // The listener gets the result even when some or all levels are null.
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(firstType, secondType, thirdType);
        }

    }

    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.next:
                // dismiss runs before clickOk, so the listener sees a closed dialog.
                dismiss();
                clickOk();
                break;
        }
    }

    /**
     * Callback for the confirmed choice; the arguments go from the first level to the third, and
     * any of them may be null.
     */
    public interface OnTypeSelectedListener {
        /**
         * 所选内容
         */
        void onTypeSelected(TypeModel firstType, TypeModel secondType, TypeModel thirdType);
    }
}
