/*
 * Shows the user's saved music as a paged list that can be refreshed, scrolled to load more,
 * tapped to play and un-saved. getList and the scroll listener move the shared page counter and
 * call musicListI. That request's callback either replaces or extends the musics list, which the
 * adapter also holds, and redraws through freshAdapter. Star taps come back through the adapter's
 * listener into loveAddI or loveRemoveI, which act on the row the adapter last recorded in mMusic.
 * The screen closes when a MUSIC_SELECTED event arrives on the main thread.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.Music;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.VoicePlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicLoveActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.lv)
  ListView lv;
  @BindView(R.id.srl)
  SwipeRefreshLayout srl;
  @BindView(R.id.v_empty)
  TextView vEmpty;
  @BindView(R.id.bar)
  ProgressBar bar;


  /**
   * page is the page being requested, and aidPage keeps the previous value so that a failed
   * request can put it back.
   */
  private int page = 1;
  private int aidPage = 1;
  private final ArrayList<Music> musics = new ArrayList<>();
  /**
   * canLoadMore is true when the last page came back full, with at least App.getSysPageSize()
   * items. noMoreShowed limits the end-of-list toast to once per refresh.
   */
  private boolean canLoadMore;
  private boolean noMoreShowed;
  private MusicLvAdapter adapter;
  /**
   * isLoading is set before a load-more request and cleared in onFinish, so reaching the end again
   * while that request runs sends nothing.
   */
  private boolean isLoading;

  @Override
  public int getLayoutId() {
    return R.layout.activity_lv_simple;
  }

  @Override
  public View getViewAddMargin() {
    return vTitle;
  }

  @Override
  public void afterCreated() {
    tvTitle.setText("收藏");

    srl.setColorSchemeResources(R.color.colorAccent);
    srl.setOnRefreshListener(this::getList);
    // Pull-to-refresh stays off until the first request finishes, and onFinish then enables it.
    srl.setEnabled(false);

    lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

    lv.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {
        //判断滚动的位置在最底部
        if (i == OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {

          if (isLoading) {
            return;
          }

          if (canLoadMore) {
            // Example: with page 2 loaded, aidPage becomes 2 and page becomes 3; if the request
            // fails, onError returns page to 2.
            aidPage = page;
            page++;

            isLoading = true;
            musicListI();
          } else {
            if (!noMoreShowed) {
              ToastUtil.showShort("没有更多了");
              noMoreShowed = true;
            }
          }
        }
      }

      @Override
      public void onScroll(AbsListView absListView, int i, int i1, int i2) {

      }
    });
    lv.setOnItemClickListener((adapterView, view, pos, l) -> {
      VoicePlayer.getInstance().stopPlay();

      // Only the tapped row is marked clicked, which makes the adapter show the use button on that
      // row alone.
      for (Music music : musics) {
        music.setClicked(false);
      }
      Music music = musics.get(pos);
      music.setClicked(true);
      adapter.notifyDataSetChanged();

      VoicePlayer.getInstance().playMusic(music.getPlay_url());
    });

    getList();

    EventBus.getDefault().register(this);
  }

  @Override
  protected void onPause() {
    super.onPause();

    VoicePlayer.getInstance().stopPlay();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);

    super.onDestroy();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventModel eventModel) {
    if (eventModel.getType() == EventType.MUSIC_SELECTED) {
      finish();
    }
  }

  private void getList() {
    // Remembers the current page and resets to 1, so a failed refresh restores the page that had
    // been reached.
    aidPage = page;
    page = 1;
    musicListI();
  }

  private void freshAdapter() {
    vEmpty.setVisibility(musics.size() > 0 ? View.GONE : View.VISIBLE);

    // The adapter is created once over this same musics list object, and later calls only redraw
    // it, so edits to musics appear after this call.
    if (adapter == null) {
      adapter = new MusicLvAdapter(this, musics);
      lv.setAdapter(adapter);

      adapter.setOperateListener(new MusicLvAdapter.OnOperateListener() {
        @Override
        public void loveAdd() {
          loveAddI();
        }

        @Override
        public void loveRemove() {
          loveRemoveI();
        }
      });
    }
    else {
      adapter.notifyDataSetChanged();
    }

  }

  private void musicListI() {
    NetWorker.tag(this).myMusicLoveList(Integer.toString(page), new JsonCallback<BaseModel<ListModel<Music>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {
        ArrayList<Music> tempMusics = response.body().getInfor().getListItems();
        // Page 1 replaces the list and resets the end-of-list toast, while later pages append to
        // it.
        if (page == 1) {
          musics.clear();
          musics.addAll(tempMusics);

          freshAdapter();

          // Example: with a page size of 20, a reply of 20 items allows another request and a
          // reply of 19 ends paging.
          canLoadMore = tempMusics.size() >= App.getSysPageSize();

          noMoreShowed = false;
        }
        else {
          if (tempMusics.size() > 0) {
            musics.addAll(tempMusics);

            freshAdapter();

            canLoadMore = tempMusics.size() >= App.getSysPageSize();
          }
          else {
            canLoadMore = false;

            ToastUtil.showShort("没有更多了");
          }
        }
      }

      @Override
      public void onError(Response<BaseModel<ListModel<Music>>> response) {
        super.onError(response);
        // Restores page after a failed request, so the next attempt asks for the same page again.
        page = aidPage;
      }

      @Override
      public void onFinish() {
        super.onFinish();

        // Runs after both success and error: it ends the refresh spinner, hides the first-load
        // progress bar and clears isLoading.
        srl.setEnabled(true);
        srl.setRefreshing(false);
        bar.setVisibility(View.GONE);

        isLoading = false;
      }
    });
  }

  private void loveAddI() {
    // adapter.mMusic is the row whose star was tapped, because the adapter sets it just before
    // calling the listener.
    NetWorker.tag(this).musicLoveAdd(adapter.mMusic.getId(), new JsonCallback<BaseModel<Void>>() {
      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        adapter.mMusic.setIs_love("1");
        adapter.notifyDataSetChanged();
      }
    });
  }

  private void loveRemoveI() {
    NetWorker.tag(this).musicLoveRemove(adapter.mMusic.getId(), new JsonCallback<BaseModel<Void>>() {
      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        adapter.mMusic.setIs_love("0");

        //移除
        musics.remove(adapter.mMusic);
        // The removed row leaves the list, and freshAdapter shows the empty text if it was the
        // last one.
        freshAdapter();
      }
    });
  }
}
