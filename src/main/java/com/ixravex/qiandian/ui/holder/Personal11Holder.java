/*
 * Holds the icon image and label of one item, looked up by id once when the holder is created.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixravex.qiandian.R;

public class Personal11Holder extends RecyclerView.ViewHolder {

    public AppCompatImageView imgIcon;
    public AppCompatTextView tvIcon;
    /**
     * findViewById yields null for an id that itemView lacks. The item layout must contain both
     * ids before these fields are used.
     */
    public Personal11Holder(View itemView) {
        super(itemView);

        imgIcon = itemView.findViewById(R.id.img_icon);
        tvIcon =  itemView.findViewById(R.id.tv_icon);



    }
}
