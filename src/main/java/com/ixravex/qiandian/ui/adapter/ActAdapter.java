/*
 * Feeds a RecyclerView with a banner row at position 0 followed by one entry row per activity
 * item. getItemViewType returns the position itself, so onCreateViewHolder inflates the banner
 * layout only for type 0 and the entry layout for every other position. onBindViewHolder then
 * chooses its work by holder class. Entry rows read actDtoList at position minus one, the offset
 * left by the banner row. setBanner refreshes only row 0, while setActDtoList redraws every row.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ResourceUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.ui.holder.BannerHolder;
import com.ixravex.qiandian.ui.holder.CuActHolder;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.BannerClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ActAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final Context context;
  /**
   * Starts empty. setBanner replaces it with the caller's list, which must be an ArrayList because
   * onBindViewHolder casts it to one.
   */
  private List<BannerDto> bannerDtoList;
  private ArrayList<ActDto> actDtoList;
  public ActAdapter(Context context) {
    this.context = context;
    this.actDtoList = new ArrayList<>();
    this.bannerDtoList = new ArrayList<>();
  }

  public void setBanner(List<BannerDto> bannerDtoList){
    this.bannerDtoList=bannerDtoList;
    notifyItemChanged(0);
  }

  public void setActDtoList(ArrayList<ActDto> actDtoList) {
    this.actDtoList = actDtoList;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == 0){
      View view = LayoutInflater.from(context).inflate(R.layout.item_act_banner, parent, false);
      return new BannerHolder(view);
    }else {
      View view = LayoutInflater.from(context).inflate(R.layout.item_act_entry, parent, false);
      return new CuActHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CuActHolder){
      CuActHolder holder1= (CuActHolder) holder;
      // Row 0 is the banner, so position 1 reads index 0 and position 3 reads index 2.
      ActDto actDto=actDtoList.get(position-1);
      ImageWorker.loadPic(context,actDto.getImg(),holder1.actImg);
      holder1.actTv.setText(actDto.isOpen()?"参加活动":"暂未开放");
      holder1.actTv.setBackground(ResourceUtils.getDrawable(actDto.isOpen()?R.drawable.act_open:R.drawable.bg_black_b5_9));
      holder1.actTv1.setText(actDto.getSubhead());
      holder1.actTv2.setText(actDto.getTitle());
      // A closed entry only shows a toast. An open one goes on to click.
      holder1.actImg.setOnClickListener(view -> {
        if (!actDto.isOpen()){
          ToastUtil.showShort("暂未开放");
          return;
        }
        click(actDto);
      });
    }else  if (holder instanceof BannerHolder){
       BannerHolder bannerHolder= (BannerHolder) holder;
       // An empty banner list hides the row with GONE instead of dropping it, so entry rows keep
       // their offset of one.
       bannerHolder.itemView.setVisibility(bannerDtoList.size()>0?View.VISIBLE:View.GONE);
       if (bannerDtoList.size()>0){
         bannerHolder.bv.setBannerList((ArrayList<BannerDto>)bannerDtoList);
       }
    }
  }

  public void click(ActDto bean) {
    // The action value is turned into a String by concatenating it with the empty string.
    BannerClickUtil.higoClick(context,""+bean.getAction(),bean.getTitle(),bean.getExtra(),bean.getUrl());
  }


  @Override
  public int getItemCount() {
    // There is always one row for the banner. A null list gives just that row, and three
    // activities give four rows.
    return actDtoList!=null?1+actDtoList.size():1;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }
}
