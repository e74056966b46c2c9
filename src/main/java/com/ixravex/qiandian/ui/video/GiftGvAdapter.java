/*
 * Shows gifts in a grid, each cell with the gift's icon, name and price, and a highlighted
 * background when the gift is checked. A cell created for the first time gets a ViewHolder that
 * stores itself in a view tag, and recycled cells read that holder back. Each click passes the
 * tapped gift to a GiftPickListener, which changes the checked flags and redraws the grid.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Gift;

import java.util.List;

public class GiftGvAdapter extends BaseAdapter {
    private final Context context;
    private final GiftPickListener pickListener;
    /**
     * Held by reference and returned as-is from getGifts, so callers can change the checked flags
     * of these same Gift objects.
     */
    private final List<Gift> gifts;
    
    public GiftGvAdapter(Context context, GiftPickListener pickListener, List<Gift> gifts) {
        
        this.context = context;
        this.pickListener = pickListener;
        this.gifts = gifts;
    }
    
    public List<Gift> getGifts() { return gifts; }
    
    @Override
    public int getCount() { return gifts.size(); }
    
    @Override
    public Object getItem(int position) { return null; }
    
    @Override
    public long getItemId(int position) { return 0; }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.gvitem_gift, parent, false);
            holder = new ViewHolder(v);
        } else {
            // A recycled cell already carries its holder under TAG_HOLDER, because the ViewHolder
            // constructor stored it there.
            holder = (ViewHolder) v.getTag(R.id.TAG_HOLDER);
        }
        
        setData(holder, position);
        // The gift is tagged again on every call because a recycled cell may now show another
        // position, and the click handler reads the gift from this tag.
        v.setTag(R.id.TAG_VIEW, gifts.get(position));
        v.setOnClickListener(view -> {
                                 Gift gift = (Gift) view.getTag(R.id.TAG_VIEW);
                                 // With no listener a click does nothing, not even check the gift.
                                 // Otherwise the calls run as clear, check, record, redraw, so the
                                 // clear cannot undo the new check, and the redraw shows the final
                                 // state.
                                 if (pickListener != null) {
                                     pickListener.clearCheck();
                                     gift.setChecked(true);
                                     pickListener.pickGift(gift);
                                     pickListener.refreshAll();
                                 }
                             }
        );
        return v;
    }
    
    private void setData(GiftGvAdapter.ViewHolder holder, int position) {
        final Gift gift = gifts.get(position);
        ImageWorker.loadPic(context, gift.getIcon(), R.mipmap.default_image, holder.icon);
        holder.name.setText(gift.getName());
        holder.count.setText(gift.getPrice());
        // The else branch removes a highlight that a recycled cell may still show from an earlier
        // gift.
        if (gift.isChecked()) {
            holder.root.setBackgroundResource(R.drawable.bg_yellow_f6_10_);
        } else {
            holder.root.setBackground(null);
        }
    }
    
    static class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.root)
        LinearLayout root;
        
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
