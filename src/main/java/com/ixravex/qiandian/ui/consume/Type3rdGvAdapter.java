/*
 * Feeds a grid from a list of TypeModel. Each cell is inflated from gvitem_consume_type_3rd once,
 * and its icon and name views are cached in a ViewHolder stored as the view's tag. Every getView
 * call then refills those views from the model at that position.
 */
package com.ixravex.qiandian.ui.consume;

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
 * Third-level categories of one section in ConsumeTypeActivity: icon over name. getItem returns
 * the TypeModel, which the screen's item click reads.
 */
public class Type3rdGvAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<TypeModel> types;

    public Type3rdGvAdapter(Context context, ArrayList<TypeModel> types) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing. A non-null
        // list is kept by reference, not copied.
        this.types = types == null ? new ArrayList<>() : types;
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
        // There are no stable ids: the id is the position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder as its tag, so the view lookups run only
        // when a cell is first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gvitem_consume_type_3rd, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TypeModel model = types.get(position);
        ImageWorker.loadPic(context, model.getImage_url(), R.mipmap.default_image, holder.icon);
        holder.name.setText(model.getName());
        return view;
    }

    static class ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
