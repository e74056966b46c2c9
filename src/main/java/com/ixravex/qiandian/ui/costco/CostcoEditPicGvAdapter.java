/*
 * Backs a GridView that shows up to nine picture paths, followed by an add cell while fewer than
 * nine are present. A picture cell loads its image and opens the picture viewer when tapped. Its
 * delete button removes the path from the caller's list in place and refreshes the grid. The add
 * cell forwards taps to OnPicAddListener. A holder is created once per inflated view and is stored
 * under tag R.id.TAG_HOLDER for reuse.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureUtil;

import java.util.ArrayList;

/**
 * 图片编辑GridView适配器
 */
public class CostcoEditPicGvAdapter extends BaseAdapter {
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;
    /**
     * Screen width minus 50dp, split into three columns, scaled to 4/5, then less 5dp, using
     * integer division. For example, at 1080px wide and density 3: (1080-150)/3=310, 310*4/5=248,
     * 248-15=233px. It is computed once, when the class loads.
     */
    private static final int ITEM_HEIGHT = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3 * 4 / 5 - SizeUtils.dp2px(5);

    private final BaseActivity context;
    private final ArrayList<String> pds;
    private OnPicAddListener onPicAddListener;

    public CostcoEditPicGvAdapter(BaseActivity context, ArrayList<String> pds) {
        this.context = context;
        this.pds = pds;
    }

    @Override
    public int getCount() {
        int count = pds == null ? 0 : pds.size();
        // Adds one slot for the add cell and caps the count at nine: 0 paths give 1, 8 give 9, and
        // 9 or more give 9, so only the first nine are shown.
        return count < 9 ? ++count : 9;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int picNum = pds == null ? 0 : pds.size();
        int size = getCount();
        // The last position is the add cell only while fewer than nine paths exist; with 3 paths
        // the count is 4 and position 3 is the add cell.
        if (picNum < 9 && position == size - 1) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled view already carries a holder of the right kind, because getViewTypeCount
        // separates the two layouts.
        if (convertView == null) {
            if (type == TYPE_IMAGE) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_costco_add_pic, parent, false);
                new PicHolder(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.gvitem_costco_add_pic_add, parent, false);
                new AddHolder(convertView);
            }
        }
        if (type == TYPE_IMAGE) {
            PicHolder holder = (PicHolder) convertView.getTag(R.id.TAG_HOLDER);
            setData(holder, position);
        } else {
            AddHolder addHolder = (AddHolder) convertView.getTag(R.id.TAG_HOLDER);
            addHolder.add.setOnClickListener((v) -> {
                if (onPicAddListener != null) {
                    onPicAddListener.onAdd();
                }
            });
        }
        return convertView;
    }

    private void setData(PicHolder holder, final int position) {
        String url = pds.get(position);
        ImageWorker.loadPic(context, url, R.mipmap.default_image, holder.iv);
        // The index is stored on the view and read back at click time, so it matches the row's
        // latest binding.
        holder.iv.setTag(R.id.TAG_VIEW, position);
        holder.iv.setOnClickListener((v) -> {
            int i = (int) v.getTag(R.id.TAG_VIEW);
            PictureUtil.show(context, i, pds);
        });

        holder.cha.setTag(R.id.TAG_VIEW, position);
        holder.cha.setOnClickListener((v) -> {
            int i = (int) v.getTag(R.id.TAG_VIEW);
            // Removes by index from the shared list. notifyDataSetChanged recomputes the count, so
            // deleting from nine brings the add cell back.
            pds.remove(i);
            notifyDataSetChanged();
        });
    }

    static class PicHolder {

        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;

        PicHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            // The height is set once per inflated view, so every cell shares ITEM_HEIGHT whatever
            // the layout file says.
            iv.getLayoutParams().height = ITEM_HEIGHT;
            iv.setRadius(5);
        }
    }

    static class AddHolder {
        @BindView(R.id.add)
        CornerImageView add;

        AddHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            add.getLayoutParams().height = ITEM_HEIGHT;
        }
    }

    public void setOnPicAddListener(OnPicAddListener onPicAddListener) {
        this.onPicAddListener = onPicAddListener;
    }

    public interface OnPicAddListener {
        void onAdd();
    }
}
