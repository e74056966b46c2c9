/*
 * Grid adapter over a list of picture paths, capped at nine visible pictures, with an optional
 * edit mode. In edit mode it can add an example cell at the start and an add-button cell at the
 * end while fewer than nine pictures exist. getCount and getItemViewType derive the cell layout
 * from the list size and the edit and add flags. getView inflates per cell kind and vhType,
 * keeping each holder as a view tag. setData maps the cell position back to a list index for
 * showing and deleting pictures.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureUtil;

import java.util.ArrayList;

public class SupplierGvAdapter extends BaseAdapter {

    private static final int TYPE_EXAMPLE = -1;
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;

    /**
     * Layout variants selected by vhType. TYPE_V1 uses one layout for every picture cell.
     */
    public static final int TYPE_V = 1;
    /**
     * For picture cells, any vhType other than TYPE_V, TYPE_V1 and TYPE_H1 falls through to the h
     * layout; add cells use the v layout only for TYPE_V.
     */
    public static final int TYPE_H = 2;
    public static final int TYPE_V1 = 3;
    public static final int TYPE_H1 = 4;

    final private BaseActivity context;
    private final int vhType;
    /**
     * Caps the cell count; pds itself is never trimmed, so pictures beyond nine simply get no
     * cell.
     */
    private final int max = 9;

    /**
     * Held by reference: deletions change the caller's own list.
     */
    final private ArrayList<String> pds;
    private boolean edit; //编辑模式
    private boolean add; //示例图片+添加按钮
    private OnPicAddListener onPicAddListener;



    public SupplierGvAdapter(BaseActivity context, ArrayList<String> pds) {
        this(context, pds, false, TYPE_V);
    }

    public SupplierGvAdapter(BaseActivity context, ArrayList<String> pds, int vhType) {
        this(context, pds, false, vhType);
    }

    /**
     * The only place add becomes true; it is set after delegation, so add ends up true whatever
     * edit is.
     */
    public SupplierGvAdapter(BaseActivity context, ArrayList<String> pds, boolean edit) {
        this(context, pds, edit, TYPE_V);
        add = true;
    }

    public SupplierGvAdapter(BaseActivity context, ArrayList<String> pds, boolean edit, int vhType) {
        this.context = context;
        this.pds = pds;
        this.edit = edit;
        this.vhType = vhType;
    }

    @Override
    public int getCount() {
        // Example: edit with add and 3 paths gives 5 cells (example, 3 pictures, add); with 9
        // paths it gives 10, with no add cell. Edit without add gives 4 and 9 cells.
        final int size = pds == null ? 0 : pds.size();
        if (edit) {
            if (add) {
                return size < max ? (size + 2) : (max + 1);
            } else {
                return size < max ? (size + 1) : max;
            }
        } else return size;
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
        final int size = pds == null ? 0 : pds.size();
        final int count = getCount();
        // Outside edit mode every cell is a picture, even if add is set.
        if (!edit) return TYPE_IMAGE;
        if (add) {
            // With edit, add and 3 paths (count 5): position 0 is the example, 4 is add, and 1 to
            // 3 are pictures.
            if (position == 0) return TYPE_EXAMPLE;
            else if (size < max && position == count - 1) return TYPE_ADD;
            else return TYPE_IMAGE;
        } else {
            if (size < max && position == count - 1) return TYPE_ADD;
            else return TYPE_IMAGE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        // Views are inflated only when none is recycled; a recycled view already carries its
        // holder in TAG_HOLDER.
        if (convertView == null) {
            // TYPE_V1 uses one picture layout whatever the edit state.
            if (vhType == TYPE_V1 && type == TYPE_IMAGE) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_pic_v1, parent, false);
                new PicHolder(convertView);
            } else {
                switch (type) {
                    case TYPE_ADD:
                        final int r = vhType == TYPE_V ? R.layout.item_supplier_pic_v_add : R.layout.item_supplier_pic_h_add;
                        convertView = LayoutInflater.from(context).inflate(r, parent, false);
                        new AddHolder(convertView);
                        break;
                    case TYPE_EXAMPLE:
                        convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_pic_v, parent, false);
                        new ExampleHolder(convertView);
                        break;
                    case TYPE_IMAGE:

                        if (vhType == TYPE_V) {
                            convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_pic_v, parent, false);
                        } else if (vhType== TYPE_H1) {
                            convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_pic_h1, parent, false);
                        } else {
                            convertView = LayoutInflater.from(context).inflate(R.layout.item_supplier_pic_h, parent, false);
                        }
                        // The holder stores itself on the view as a tag, so the new instance needs
                        // no variable.
                        new PicHolder(convertView);
                        break;
                }
            }
        }
        if (type == TYPE_IMAGE) {
            final PicHolder picHolder = (PicHolder) convertView.getTag(R.id.TAG_HOLDER);
            // The delete mark shows only while editing.
            picHolder.cha.setVisibility(edit ? View.VISIBLE : View.GONE);
            setData(picHolder, position);
        } else if (type == TYPE_ADD) {
            final AddHolder addHolder = (AddHolder) convertView.getTag(R.id.TAG_HOLDER);
            // The listener is read at click time, so setting it after binding still works.
            addHolder.add.setOnClickListener(v -> {
                if (onPicAddListener != null) onPicAddListener.onAdd();
            });
        } else {
            // The example image is loaded once in ExampleHolder's constructor, so nothing is
            // refreshed per bind.
            final ExampleHolder ex = (ExampleHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        return convertView;
    }

    private void setData(final PicHolder picHolder, final int position) {
        // With add, the example occupies position 0, so position 1 maps to index 0.
        final String path = pds.get(add ? position - 1 : position);
        ImageWorker.loadPic(context, path, R.mipmap.default_image, picHolder.iv);
        // The index lives in a tag that is rewritten on each bind, so clicks on recycled cells use
        // the current index.
        picHolder.iv.setTag(R.id.TAG_VIEW, add ? position - 1 : position);
        picHolder.iv.setOnClickListener(v -> {
            final int i = (int) v.getTag(R.id.TAG_VIEW);
            PictureUtil.show(context, i, pds);
        });
        picHolder.cha.setTag(R.id.TAG_VIEW, add ? position - 1 : position);
        picHolder.cha.setOnClickListener(v -> {
            final int i = (int) v.getTag(R.id.TAG_VIEW);
            // The int cast selects remove(int index), not removal by object. The refresh
            // recomputes the count, so going from 9 to 8 paths brings the add cell back.
            pds.remove(i);
            if (onPicAddListener != null) onPicAddListener.onRemove();
            this.notifyDataSetChanged();
        });
    }

    public void setOnPicAddListener(OnPicAddListener onPicAddListener) {
        this.onPicAddListener = onPicAddListener;
    }

    public interface OnPicAddListener {
        void onAdd();

        void onRemove();
    }

    /**
     * Fixed sample cell: it binds, tags itself and loads a bundled image once, at inflation.
     */
    static class ExampleHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;

        ExampleHolder(final View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            iv.setRadius(5);
            final int imageRes = R.mipmap.pic_qualifications;
            ImageWorker.loadPic(view, imageRes, iv);
        }
    }

    static class AddHolder {
        @BindView(R.id.add)
        CornerImageView add;

        AddHolder(final View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            add.setRadius(5);
        }
    }

    /**
     * Does not refresh the grid; the caller must call notifyDataSetChanged for the change to show.
     */
    public void setEdit(final boolean edit) {
        this.edit = edit;
    }

    /**
     * Contents are filled on every bind by setData; the constructor only binds views, tags itself
     * and sets the corner radius.
     */
    static class PicHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.cha)
        ImageView cha;

        PicHolder(final View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            iv.setRadius(5);
        }
    }
}
