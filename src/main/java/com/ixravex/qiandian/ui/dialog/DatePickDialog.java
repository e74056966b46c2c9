/*
 * A bottom date picker with three wheels for year, month and day; it returns the chosen date to a
 * callback as a yyyy-MM-dd string. show(birth, listener) sets the title, fills the wheels from the
 * current calendar date, then shows the dialog. Changing the year or month rebuilds the day list.
 * Confirming dismisses the dialog and then reports the date read from the wheel positions.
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
import com.ixravex.qiandian.StrConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class DatePickDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.loop_year)
    WheelView loopYear;
    @BindView(R.id.loop_month)
    WheelView loopMonth;
    @BindView(R.id.loop_day)
    WheelView loopDay;

    /**
     * Chooses the year range in initData: every year from 1 up to now when true, otherwise only
     * this year and next.
     */
    boolean birth = false;
    private final ArrayList<String> years, months, days;
    private DataWheelAdapter adapter_day;

    /**
     * This one listener is shared by the year and month wheels. It reads both wheels again,
     * rebuilds the day list for that month and moves the day wheel back to the 1st, so a stale day
     * such as 31 cannot survive a switch to a shorter month.
     */
    private final WheelView.OnItemSelectedListener listener = new WheelView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Year labels carry a trailing 年, which is removed before parsing; for example "2024年"
            // becomes 2024.
            String year = years.get(loopYear.getCurrentItem()).replace("年", "");
            int month = loopMonth.getCurrentItem() + 1;
            initDay(Integer.parseInt(year), month);
            loopDay.setCurrentItem(0);
        }
    };
    private OnDatePickListener onDatePickListener;

    public interface OnDatePickListener {
        void onPick(String time);
    }

    public DatePickDialog(Context mContext) {
        super(mContext, R.style.MyDialogStyleBottom);
        setCancelable(true);
        years = new ArrayList<>();
        months = new ArrayList<>(Arrays.asList(StrConfig.STR_MONTHS));
        days = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birthday;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {
    }

    /**
     * "next" dismisses first and then calls clickOk. The wheels still hold their positions after
     * dismissal, so the date is read correctly.
     */
    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.next:
                dismiss();
                clickOk();
                break;
        }
    }

    /**
     * Rebuilds all three wheels on every show, so a dialog can be reused with a different birth
     * mode. In the non-birth mode the year wheel's position is not set here.
     */
    private void initData() {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR); // 获取当前年份
        int mMonth = ca.get(Calendar.MONTH); // 获取当前月份
        int mDay = ca.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        years.clear();
        // If the current year is 2024, birth mode lists "1年" to "2024年" and selects the last
        // entry; otherwise the list is just "2024年" and "2025年".
        if (birth) {
            for (int i = 1; i < mYear + 1; i++) {
                years.add(i + "年");
            }
        } else {
            for (int i = mYear; i < mYear + 2; i++) {
                years.add(i + "年");
            }
        }
        loopYear.setCyclic(false);
        DataWheelAdapter datawheel = new DataWheelAdapter();
        datawheel.setData(years);
        loopYear.setAdapter(datawheel);
        if (birth) {
            loopYear.setCurrentItem(years.size() - 1);
        }
        loopYear.setOnItemSelectedListener(listener);

        loopMonth.setCyclic(false);
        datawheel = new DataWheelAdapter();
        datawheel.setData(months);
        loopMonth.setAdapter(datawheel);
        // Calendar.MONTH is zero-based, so it can serve directly as the month wheel index; for
        // April it is 3.
        loopMonth.setCurrentItem(mMonth);
        loopMonth.setOnItemSelectedListener(listener);

        loopDay.setCyclic(false);
        adapter_day = new DataWheelAdapter();
        // Adds 1 to convert back to a 1-based month for getDay; the day index is then mDay - 1.
        initDay(mYear, mMonth + 1);
        loopDay.setCurrentItem(mDay - 1);
    }

    /**
     * Clears the shared days list, refills it with labels "1日" up to the month's length, and sets
     * the adapter again so the wheel picks up the new count.
     */
    private void initDay(int year, int pos) {
        days.clear();
        for (int i = 1; i < getDay(year, pos) + 1; i++) {
            days.add(i + "日");
        }
        adapter_day.setData(days);
        loopDay.setAdapter(adapter_day);
    }


    /**
     * Returns the month's length for a 1-based month. Under the leap rule, 2000 gives February 29
     * days and 1900 gives 28.
     */
    private int getDay(int year, int month) {
        int day = 30;
        // Gregorian leap year rule
        boolean flag = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }


    /**
     * Builds the result from wheel indices. Year "2024", month index 2 and day index 4 give
     * "2024-03-05".
     */
    private void clickOk() {

        String year = years.get(loopYear.getCurrentItem()).replace("年", "");
        int month = loopMonth.getCurrentItem() + 1;
        int day = loopDay.getCurrentItem() + 1;
        String s = year + "-" + add0(month) + "-" + add0(day);
        if (null != onDatePickListener) {
            onDatePickListener.onPick(s);
        }
    }

    /**
     * Pads only values below 10, so 7 becomes "07" and 12 stays "12".
     */
    private String add0(int mCurrentTime) {
        return mCurrentTime < 10 ? "0" + mCurrentTime : "" + mCurrentTime;
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * Use this rather than the plain show(). It fills the wheels and sets the title, and both need
     * the bound views.
     */
    public void show(boolean birth, OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
        this.birth = birth;
        title.setText(birth ? "出生日期" : "选择时间");
        initData();
        show();
    }
}
