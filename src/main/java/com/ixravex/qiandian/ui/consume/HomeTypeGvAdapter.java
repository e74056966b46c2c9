/*
 * Adapts a list of TypeModel entries into grid cells that each show an icon and a title. Cells are
 * reused through a ViewHolder stored as a view tag. The constructor's from value picks which image
 * URL field is read. An entry with id "-1" shows a bundled image instead of a remote one.
 */
package com.ixravex.qiandian.ui.consume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;

import java.util.List;

public class HomeTypeGvAdapter extends BaseAdapter {
    /**
     * 3 makes getView read getImgUrl; any other value reads getImage_url and handles the "-1"
     * entry.
     */
    private final int               from;
    private final Context           context;
    private final List<TypeModel> types;

    public HomeTypeGvAdapter(Context context, int from, List<TypeModel> types) {
        this.context = context;
        this.types = types;
        this.from = from;
    }

    @Override
    public int getCount() {
        // The list is never copied, so a null list throws here, and changes made by the caller
        // show up on the next redraw.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new cell is inflated only when there is no recycled view; the ViewHolder
            // constructor stores itself on that view, which is what the else branch later reads
            // back.
            convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_home_type, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // Valid only for views this adapter inflated, since only they carry the TAG_HOLDER
            // tag.
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        TypeModel item = types.get(position);
        if (from == 3) {
            ImageWorker.loadPic(context, item.getImgUrl(), R.mipmap.default_image, holder.icon);
        } else {
            // The "-1" check happens only when from is not 3, so with from == 3 such an entry
            // still loads its image URL.
            if ("-1".equals(item.getId())) {
                Glide.with(context).load(R.mipmap.circle_more).into(holder.icon);
            } else {
                ImageWorker.loadPic(context, item.getImage_url(), R.mipmap.default_image, holder.icon);
            }

        }
        holder.name.setText(item.getTitle());
        return convertView;
    }

    /**
     * Keeps the bound icon and name views for one cell so getView avoids repeated lookups.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView  name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stored under a dedicated id key rather than as the plain tag, which leaves the plain
            // tag free.
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
