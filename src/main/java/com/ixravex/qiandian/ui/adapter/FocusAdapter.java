/*
 * Shows a follow or fan list of FocusDto rows whose content and tap target depend on the type
 * fixed at construction. A tap on the status button hands the dto and its position to
 * OnFocusListener. A tap elsewhere on the row opens an activity chosen by type, passing the dto
 * id. changeRefresh, given payload code 206, re-applies only the status styling from the current
 * dto, without reloading the image or name.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.client.ClientShopActivity;
import com.ixravex.qiandian.ui.personal.FocusDto;

import java.util.List;

/**
 * 关注/粉丝列表Adapter
 */
public class FocusAdapter extends BaseRvAdapter<FocusDto> {
    /**
     * In the click handler, any value other than 1 and 2 opens ClientCenterActivity. setData,
     * however, uses logo and name for every value except 0 and 3.
     */
    private final int type;

    public FocusAdapter(List<FocusDto> data, Context context, int type) {
        super(data, context);
        this.type = type;
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof FocusDtoViewHolder) {
            FocusDtoViewHolder focusDtoViewHolder = (FocusDtoViewHolder) holder;
            // Only the first payload is read, and it must be an Integer because it is cast to int.
            // Codes other than 206 leave the row unchanged.
            int code = (int) payloads.get(0);
            FocusDto dto = mData.get(position);
            if (code == 206) {
                // This mirrors the status branch of setData. A change to one must be made in the
                // other, or a partial refresh and a full bind would style the button differently.
                if (type == 3) {
                    focusDtoViewHolder.status.setText(dto.isDouble() ? R.string.str_follow_mutual : R.string.str_follow_add);
                    focusDtoViewHolder.status.setBackgroundResource(dto.isDouble() ? R.drawable.bg_black_8b_15_ : R.drawable.bg_theme_15);
                    focusDtoViewHolder.status.setTextColor(ColorUtils.getColor(dto.isDouble() ? R.color.txt_gray : R.color.txt_black));
                } else {
                    focusDtoViewHolder.status.setText(dto.isFocus() ? R.string.str_follow_cancel : R.string.str_follow_add);
                    focusDtoViewHolder.status.setBackgroundResource(dto.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.bg_theme_15);
                    focusDtoViewHolder.status.setTextColor(ColorUtils.getColor(dto.isFocus() ? R.color.txt_gray : R.color.txt_black));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FocusDtoViewHolder(parent, R.layout.lvitem_focus);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FocusDtoViewHolder) {
            FocusDto dto = mData.get(position);
            FocusDtoViewHolder viewHolder = (FocusDtoViewHolder) holder;
            viewHolder.setData(dto);
            // The position passed is the one captured at this bind.
            viewHolder.status.setOnClickListener(v -> {
                if (onFocusListener != null) {
                    onFocusListener.onFocus(dto, position);
                }
            });
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("id", dto.getId());
                // Cases 0 and 3 fall through to default along with any unknown type, and all of
                // them open ClientCenterActivity. Case 1 opens ClientShopActivity and case 2 opens
                // ClientServiceActivity. Each receives the dto id as the "id" extra.
                switch (this.type) {
                    case 0:
                    case 3:
                    default:
                        intent.setClass(mContext, ClientCenterActivity.class);
                        break;
                    case 1:
                        intent.setClass(mContext, ClientShopActivity.class);
                        break;
                    case 2:
                        intent.setClass(mContext, ClientServiceActivity.class);
                        break;
                }
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * This is a non-static inner class so that setData can read the adapter's type.
     */
    class FocusDtoViewHolder extends BaseRvHolder<FocusDto> {
        @BindView(R.id.pic)
        AppCompatImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        public FocusDtoViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(FocusDto focusDto) {
            if (type != 0 && type != 3) {
                ImageWorker.loadCirclePic(getContext(), focusDto.getLogo(), R.mipmap.default_image, pic);
                name.setText(focusDto.getName());
            } else {
                ImageWorker.loadCirclePic(getContext(), focusDto.getAvatar(), R.mipmap.default_avatar, pic);
                name.setText(focusDto.getNickname());
            }
            // Type 3 shows mutual or add, based on isDouble. Every other type shows cancel or add,
            // based on isFocus. The first state gets the gray background and text; the second gets
            // the theme background with black text.
            if (type == 3) {
                status.setText(focusDto.isDouble() ? R.string.str_follow_mutual : R.string.str_follow_add);
                status.setBackgroundResource(focusDto.isDouble() ? R.drawable.bg_black_8b_15_ : R.drawable.bg_theme_15);
                status.setTextColor(ColorUtils.getColor(focusDto.isDouble() ? R.color.txt_gray : R.color.txt_black));
            } else {
                status.setText(focusDto.isFocus() ? R.string.str_follow_cancel : R.string.str_follow_add);
                status.setBackgroundResource(focusDto.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.bg_theme_15);
                status.setTextColor(ColorUtils.getColor(focusDto.isFocus() ? R.color.txt_gray : R.color.txt_black));
            }
        }
    }


    public interface OnFocusListener {
        void onFocus(FocusDto focusDto, int position);
    }

    /**
     * Null until setOnFocusListener is called; until then, status taps do nothing.
     */
    private OnFocusListener onFocusListener;

    public void setOnFocusListener(OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }
}
