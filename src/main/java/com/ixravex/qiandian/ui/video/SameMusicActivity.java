/*
 * Shows one music track (cover, name and usage count from the intent) with a tap-to-preview cover.
 * Below it a three-column grid of short videos that use this music loads in pages, using the same
 * page, aidPage, isLoading and canLoadMore scheme as the music list. A grid item opens
 * VideoPlayActivity with the loaded videos, the tapped index, the current page and the music id.
 * For logged-in users, the add button finds a local copy of the track named by its id in
 * MUSIC_STORAGE_DIR or downloads it there as id.mp3, then opens VideoRecordActivity with that file
 * path.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.VoicePlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 同配音
 */

public class SameMusicActivity extends BaseActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Music id used in the video query, as the local file name and as music_id for the player.
     */
    private String id;
    private String name;
    private String cover;
    private String count;
    /**
     * Both the preview stream and the download source.
     */
    private String url;
    /**
     * True while a preview started by a cover tap is playing; onPause resets it.
     */
    private boolean playing;

    private SameMusicVideoAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private boolean noMoreShowed;
    private boolean isLoading;
    private boolean canLoadMore;
    private int page = 1;
    private int aidPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_music;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        cover = getIntent().getStringExtra("cover");
        count = getIntent().getStringExtra("count");
        url = getIntent().getStringExtra("url");
        tvTitle.setText("");
        ivCover.setRadius(10);
        ImageWorker.loadPic(this, cover, R.mipmap.default_image, ivCover);
        tvName.setText(name);
        // Example: a count extra of "12" shows as "12人使用".
        tvCount.setText(String.format("%s人使用", count));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads only when scrolling stops with the final grid item fully visible.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    if(isLoading) {
                        return;
                    }
                    if(canLoadMore) {
                        aidPage = page;
                        page += 1;
                        isLoading = true;
                        videoListI();
                    } else {
                        if(!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        adapter = new SameMusicVideoAdapter(this);
        // The page passed is the last one requested.
        adapter.setOnRvItemClickListener(position -> {
            //播放视频
            Intent intent = new Intent(SameMusicActivity.this, VideoPlayActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("videos", adapter.getVideos());
            intent.putExtra("index", position);
            intent.putExtra("page", page);
            intent.putExtra("music_id", id);
            startActivity(intent);
        });
        rv.setAdapter(adapter);
        getList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlay();
        // Resetting the flag makes the next cover tap start playback instead of stopping it.
        playing = false;
    }

    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.v_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
            {
                // Toggles between the play and pause icons; the flag flips after the action.
                if(playing) {
                    stopPlay();
                } else {
                    VoicePlayer.getInstance().playMusic(url);
                    ivPlay.setImageResource(R.mipmap.media_list_pause);
                }
                playing = !playing;
            }
            break;
            case R.id.v_add:
            {
                // When not logged in, this click does nothing here.
                if(App.getInstance().isLogin()) {
                    String localPath = getLocalPath();
                    // No local copy exists, so the track is downloaded first and the recorder
                    // opens from the download's success callback.
                    if(StringUtils.isEmpty(localPath)) {
                        downloadI();
                    } else {
                        toVideo(localPath);
                    }
                }
            }
            break;
            default:
        }
    }

    //存在返回路径 否则返回null
    private String getLocalPath() {
        List<File> files = FileUtils.listFilesInDir(AppConfig.MUSIC_STORAGE_DIR);
        if(files.isEmpty()) return null;
        for(File file : files) {
            String name = FileUtils.getFileNameNoExtension(file);
            if(name.equals(id)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    private void toVideo(String localPath) {
        // Clears the app-wide goods relation before recording starts.
        App.getInstance().setGoodsRelation(null);
        Intent intent = new Intent(SameMusicActivity.this, VideoRecordActivity.class);
        intent.putExtra("from", 2);
        intent.putExtra("music", localPath);
        startActivity(intent);
    }

    private void stopPlay() {
        VoicePlayer.getInstance().stopPlay();
        ivPlay.setImageResource(R.mipmap.media_list_play);
    }

    /**
     * Restarts from page 1 and keeps the previous page in aidPage for restore on error.
     */
    private void getList() {
        aidPage = page;
        page = 1;
        videoListI();
    }

    //videoList
    private void videoListI() {
        NetWorker.tag(this)
                .shortVideoList(null, id, null, null, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        BaseModel<ListModel<ShortVideo>> baseModel = response.body();
                        ListModel<ShortVideo> listModel = baseModel.getInfor();
                        ArrayList<ShortVideo> vs = listModel.getListItems();
                        // Page 1 replaces the grid, later pages append, and an empty later page
                        // ends paging. With a page size of 10, 10 videos keeps canLoadMore true
                        // and 7 sets it false.
                        if(page == 1) {
                            adapter.refreshData(vs);
                            canLoadMore = !(vs.size() < App.getSysPageSize());
                            noMoreShowed = false;
                        } else if(vs.size() > 0) {
                            adapter.addMoreData(vs);
                            canLoadMore = !(vs.size() < App.getSysPageSize());
                        } else {
                            canLoadMore = false;
                            ToastUtil.showShort("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                        super.onError(response);
                        // Undoes the page change so that the next scroll retries it.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the first-load bar and frees the loader after success or error.
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    //下载
    private void downloadI() {
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(AppConfig.MUSIC_STORAGE_DIR, id + ".mp3") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog stays up from the start of the download until
                        // onFinish dismisses it.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        toVideo(file.getAbsolutePath());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
