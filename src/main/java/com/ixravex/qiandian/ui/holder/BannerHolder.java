/*
 * A recycler view holder that looks up the BannerView with id bv once, when it is created, and
 * exposes it for the adapter to fill.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.BannerView;

public class BannerHolder extends RecyclerView.ViewHolder {

    public BannerView bv;
    public BannerHolder(View itemView) {
        super(itemView);
        bv = itemView.findViewById(R.id.bv);
    }
}
