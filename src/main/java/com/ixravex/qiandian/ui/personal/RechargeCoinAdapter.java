/*
 * Feeds the recharge package grid. Each cell shows a package's coin amount and its price passed
 * through PriceUtil.toRMB, drawn red with the coin_y icon when the package is checked and grey
 * with coin_n otherwise. The list is the caller's own instance, so changes made there appear after
 * notifyDataSetChanged. Cells reuse a ViewHolder stored as a view tag.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Currency;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class RechargeCoinAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not copied: the activity clears and refills this same list, and getCount reads its current
     * size.
     */
    private final ArrayList<Currency> currencies;

    public RechargeCoinAdapter(Context context, ArrayList<Currency> currencies) {
        this.context = context;
        this.currencies = currencies;
    }

    @Override
    public int getCount() {
        return currencies.size();
    }

    /**
     * No item or id is exposed here; callers such as the activity's click listener read the list
     * by position themselves.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RechargeCoinAdapter.ViewHolder holder;

        // A new cell gets its holder from the ViewHolder constructor, which stores itself under
        // TAG_HOLDER so that the recycled branch can read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_recharge_coin, parent, false);
            holder = new RechargeCoinAdapter.ViewHolder(convertView);
        } else {
            holder = (RechargeCoinAdapter.ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setUi(holder, position);
        return convertView;
    }

    /**
     * Both branches set the same four properties because a recycled cell may still carry the
     * checked or unchecked look of another package.
     */
    private void setUi(ViewHolder holder, int position) {
        Currency currency = currencies.get(position);
        holder.coin.setText(currency.getMi_currency());
        holder.money.setText(PriceUtil.toRMB(currency.getPrice()));
        if (currency.isChecked()) {
            holder.father.setBackgroundResource(R.drawable.stroke_red_10);
            holder.coin.setTextColor(ColorUtils.getColor(R.color.txt_red));
            holder.coin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.coin_y, 0, 0, 0);
            holder.money.setTextColor(ColorUtils.getColor(R.color.txt_red));

        } else {
            holder.father.setBackgroundResource(R.drawable.bg_black_f7_10);
            holder.coin.setTextColor(ColorUtils.getColor(R.color.txt_hint));
            holder.coin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.coin_n, 0, 0, 0);
            holder.money.setTextColor(ColorUtils.getColor(R.color.txt_hint));
        }
    }

    static class ViewHolder {

        @BindView(R.id.coin)
        TextView coin;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.father)
        LinearLayout father;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
