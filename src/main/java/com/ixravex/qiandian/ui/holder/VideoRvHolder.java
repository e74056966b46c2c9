/*
 * Fills one short-video tile with a cover image, an introduction line, a circular uploader avatar
 * and a nickname. VideoRvHolder_ViewBinding fills the annotated fields.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;

public class VideoRvHolder extends BaseRvHolder<ShortVideo> {

    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_name)
    TextView tvName;


    public VideoRvHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(ShortVideo shortVideo) {
        // A placeholder resource is passed for the cover and the avatar alike.
        ImageWorker.loadPic(getContext(),shortVideo.getCover(),R.mipmap.default_image,ivCover);
        tvName.setText(shortVideo.getIntroduction());
        ImageWorker.loadCirclePic(getContext(),shortVideo.getAvatar(),R.mipmap.default_avatar,ivAvatar);
        tvNickname.setText(shortVideo.getNickname());
        // The cover radius is applied on each bind, after the image load call.
        ivCover.setRadius(10);

    }
}
