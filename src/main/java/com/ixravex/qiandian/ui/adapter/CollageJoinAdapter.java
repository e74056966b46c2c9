/*
 * Lists open groups a user can join, one adapter item per list of members. Each item is rendered
 * as a stack of rows showing the avatar, nickname, members still needed and a live countdown.
 * getView reuses the outer row view, and bindView rebuilds its child rows and timers on every
 * call. Each timer is tracked twice: in the holder, so a recycled row can stop its old timers, and
 * in allTimers, so cancelAllTimers can stop every tracked one when the host is done. Join taps go
 * to the listener given to setOnJoinListener.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollagePeople;
import com.ixravex.qiandian.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CollageJoinAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private OnJoinListener onJoinListener;
    private List<List<CollagePeople>> data;
    /**
     * Holds every timer started by bindView that has not since been removed by a rebind or by
     * cancelAllTimers, across all rows.
     */
    private final List<CountDownTimer> allTimers = new ArrayList<>();

    public CollageJoinAdapter(Context context, List<List<CollagePeople>> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public List<CollagePeople> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collage_people_l, parent, false);
            holder = new ViewHolder();
            holder.vParent = convertView.findViewById(R.id.v_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(getItem(position), holder);
        return convertView;
    }

    /**
     * Children and timers from the previous binding are removed first. Without this, a recycled
     * row would show stale member rows, and old timers would keep writing into text views that are
     * no longer displayed.
     */
    private void bindView(List<CollagePeople> collagePeopleList, ViewHolder holder) {
        holder.vParent.removeAllViews();
        for (CountDownTimer oldTimer : holder.timers) {
            oldTimer.cancel();
            allTimers.remove(oldTimer);
        }
        holder.timers.clear();
        for (CollagePeople collagePeople : collagePeopleList) {

            View view = LayoutInflater.from(context).inflate(R.layout.item_collage_people, null);
            // Each member row is fixed at 56dp tall inside the parent.
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56)));

            AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);
            AppCompatTextView tvNickname = view.findViewById(R.id.tv_nickname);
            AppCompatTextView tvEndTime = view.findViewById(R.id.tv_endTime);
            AppCompatTextView tvNum = view.findViewById(R.id.tv_num);
            AppCompatTextView tvJoin = view.findViewById(R.id.tv_join);
            LogUtils.e(collagePeople.getEndTime());
            //倒计时组件
            CountDownTimer timer = new CountDownTimer(Math.max(collagePeople.getEndTime() * 1000L, 0L), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining seconds are written back into the bean, so a later rebind
                    // starts its new timer from where this one left off rather than from the
                    // original value.
                    collagePeople.setEndTime(millisUntilFinished / 1000);
                    // Example: 3,725,000 ms gives day 0, hour 1, min 2, s 5, shown as 剩余01:02:05.
                    // Days are only subtracted out, so the hour shown is the remainder within the
                    // current day.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                    long min = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                    long s = (millisUntilFinished / 1000 - day * (24 * 60 * 60) - hour * (60 * 60) - min * 60);

                    // Values below 10 get a leading zero; 10 and above are used as they are.
                    String sHour = hour / 10 > 0 ? hour + "" : "0" + hour;
                    String sMin = min / 10 > 0 ? min + "" : "0" + min;
                    String sSecond = s / 10 > 0 ? s + "" : "0" + s;

                    tvEndTime.setText(String.format("剩余%s:%s:%s", sHour, sMin, sSecond));
                }

                @Override
                public void onFinish() {
                    tvEndTime.setText(String.format("剩余%s:%s:%s", "00", "00", "00"));
                    cancel();
                }
            };
            holder.timers.add(timer);
            allTimers.add(timer);
            timer.start();

            // Avatars load through the top activity rather than this adapter's context.
            ImageWorker.loadCirclePic(ActivityUtils.getTopActivity(), collagePeople.getAvatar(), ivAvatar);
            tvNickname.setText(collagePeople.getNickname());
            tvNum.setText(TextUtils.setHtmlString("差" + "<font color='#FF0000'>" + collagePeople.getNum() + "人</font>" + "成团"));
            // The listener field is read at click time, so a listener set after binding still
            // takes effect.
            tvJoin.setOnClickListener(v -> {
                if (onJoinListener != null) {
                    onJoinListener.join(collagePeople);
                }
            });
            holder.vParent.addView(view);
        }
    }

    public List<List<CollagePeople>> getData() {
        return data;
    }

    public void setData(List<List<CollagePeople>> data) {
        // Only swaps the list reference; the caller must notify the list view to redraw. Timers of
        // the rows already shown keep running until those rows are rebound or cancelAllTimers is
        // called.
        this.data = data;
    }


    private static class ViewHolder {
        LinearLayout vParent;
        final List<CountDownTimer> timers = new ArrayList<>();
    }

    public interface OnJoinListener {
        void join(CollagePeople collagePeople);
    }

    public void setOnJoinListener(OnJoinListener onJoinListener) {
        this.onJoinListener = onJoinListener;
    }

    /**
     * Stops every tracked timer and empties the list. The holders' own timer lists are left as
     * they are, and those timers are cancelled again on the next bind.
     */
    public void cancelAllTimers() {
        for (CountDownTimer timer : allTimers) {
            timer.cancel();
        }
        allTimers.clear();
    }
}
