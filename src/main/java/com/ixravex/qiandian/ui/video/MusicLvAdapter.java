/*
 * Draws each music item as a row with cover, name, author, duration, star and use button, over a
 * list shared with its owning activity. Taps on the star or the use button store that row's Music
 * in the public mMusic field before acting, and the owner reads mMusic in its OnOperateListener
 * callbacks. The use button picks a file already stored under AppConfig.MUSIC_STORAGE_DIR and
 * posts MUSIC_SELECTED with its path. If no such file exists, it downloads the track there first
 * and posts the same event when the download arrives.
 */
package com.ixravex.qiandian.ui.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Music;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicLvAdapter extends BaseAdapter {

  private final BaseActivity activity;
  /**
   * The list is held by reference, so the owner's additions and removals appear after
   * notifyDataSetChanged.
   */
  private final ArrayList<Music> ms;
  private OnOperateListener operateListener;

  /**
   * Holds the last tapped row; the owner reads it after a star tap, and the use handler reads it
   * too.
   */
  public Music mMusic;

  public MusicLvAdapter(BaseActivity activity, ArrayList<Music> ms) {
    this.activity = activity;
    this.ms = ms;
  }

  @Override
  public int getCount() {
    return ms.size();
  }

  @Override
  public Object getItem(int i) {
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder vh;
    if (view == null) {
      view = LayoutInflater.from(activity).inflate(R.layout.lvitem_music, viewGroup, false);
      vh = new ViewHolder(view);
    }
    else {
      // A recycled row already carries its holder under TAG_HOLDER, which the ViewHolder
      // constructor sets.
      vh = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
    }

    setUi(vh, ms.get(i));

    return view;
  }

  private void setUi(ViewHolder vh, Music music) {
    ImageWorker.loadPic(activity, music.getCover(), R.mipmap.default_image, vh.pic);
    vh.name.setText(music.getName());
    vh.singer.setText(music.getAuthor());
    vh.duration.setText(dealDuration(music.getDuration()));

    vh.love.setImageResource(music.isLove() ? R.mipmap.comment_star_y : R.mipmap.comment_star_n);
    // Rows are recycled, so the current Music is stored on the view and the click handler reads it
    // from the tag.
    vh.love.setTag(R.id.TAG_VIEW, music);
    vh.love.setOnClickListener(v -> {
      mMusic = (Music) v.getTag(R.id.TAG_VIEW);

      // With no listener set, a star tap still updates mMusic but does nothing more.
      if (operateListener != null) {
        if (mMusic.isLove()) {
          operateListener.loveRemove();
        }
        else {
          operateListener.loveAdd();
        }
      }
    });

    vh.use.setVisibility(music.isClicked() ? View.VISIBLE : View.GONE);
    vh.use.setTag(R.id.TAG_VIEW, music);
    vh.use.setOnClickListener(view -> {
      mMusic = (Music) view.getTag(R.id.TAG_VIEW);

      String localPath = getLocalPath(mMusic.getId());
      // An empty result means no stored file matches, so the track is downloaded first.
      if (StringUtils.isEmpty(localPath)) {
        //下载
        downloadI(mMusic.getPlay_url(), mMusic.getId());
      }
      else {
        //选择
        EventBus.getDefault().post(new EventModel(EventType.MUSIC_SELECTED, localPath));
      }

    });
  }

  private String getLocalPath(String musicId) {
    List<File> files = FileUtils.listFilesInDir(AppConfig.MUSIC_STORAGE_DIR);
    if (files.isEmpty()) {
      return null;
    }
    else {
      for (File file : files) {
        // Matches on the file name without its extension: for example, id 42 matches 42.mp3, which
        // is the name downloadI writes.
        if (FileUtils.getFileNameNoExtension(file).equals(musicId)) {
          return file.getAbsolutePath();
        }
      }

      return null;
    }
  }

  private String dealDuration(String duration) {
    // duration is read as whole seconds and must parse as an integer; for example, "125" gives m 2
    // and s 5, shown as "02:05".
    int time = Integer.parseInt(duration);
    int m = time / 60;
    int s = time % 60;
    return transTwo(m) + ":" + transTwo(s);
  }

  private String transTwo(int i) {
    return i < 10 ? "0" + i : "" + i;
  }

  public void setOperateListener(OnOperateListener listener) {
    this.operateListener = listener;
  }

  static class ViewHolder {
    @BindView(R.id.pic)
    CornerImageView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.singer)
    TextView singer;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.love)
    ImageView love;
    @BindView(R.id.use)
    TextView use;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      pic.setRadius(5);
      view.setTag(R.id.TAG_HOLDER, this);
    }
  }

  private void downloadI(String url, String musicId) {
    OkGo.<File>get(url)
        .tag(activity)
        .execute(new FileCallback(AppConfig.MUSIC_STORAGE_DIR, musicId + ".mp3") {
          @Override
          public void onStart(Request<File, ? extends Request> request) {
            super.onStart(request);
            activity.progressBar.show();
          }

          @Override
          public void onSuccess(Response<File> response) {
            File file = response.body();

            EventBus.getDefault().post(new EventModel(EventType.MUSIC_SELECTED, file.getAbsolutePath()));
          }

          @Override
          public void onFinish() {
            super.onFinish();
            activity.progressBar.dismiss();
          }

        });
  }

  public interface OnOperateListener {
    void loveAdd();

    void loveRemove();
  }
}
