/*
 * Holds the image and three text views of an activity item. They are looked up once by id when the
 * holder is created, so list code can set them directly.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixravex.qiandian.R;

public class CuActHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView actImg;
    public TextView actTv,actTv1,actTv2;
    /**
     * findViewById returns null for an id not found under itemView. The layout therefore needs all
     * four ids, or later use of these fields fails.
     */
    public CuActHolder(View itemView) {
        super(itemView);
        actImg = itemView.findViewById(R.id.act_img);
        actTv =  itemView.findViewById(R.id.act_tv);
        actTv1 =  itemView.findViewById(R.id.act_tv1);
        actTv2  =  itemView.findViewById(R.id.act_tv2);

    }
}
