/*
 * Shows a caller-owned list of TypeModel as grid cells, each with an icon loaded by ImageWorker
 * and the type's name.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

/**
 * Grid of music types at the top of the music list: icon and name. getItem gives the TypeModel.
 */
public class MusicTypeAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<TypeModel> types;

    public MusicTypeAdapter(Context context, ArrayList<TypeModel> types) {
        this.context = context;
        // The list is kept by reference, so the caller's later changes show after
        // notifyDataSetChanged; a null list would fail in getCount.
        this.types = types;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled; the icon and name are set on every call, so a
        // reused cell never keeps a previous type.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_music_type, parent, false);
        }
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TypeModel type = types.get(position);
        ImageWorker.loadPic(context, type.getIcon(), R.mipmap.default_image, ivIcon);
        tvName.setText(type.getName());
        return convertView;
    }
}
