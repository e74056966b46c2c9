/*
 * Base fragment. onCreateView inflates and binds the subclass layout. onViewCreated pushes a
 * chosen view below the status bar, builds the HUD and calls afterCreated, and onDestroyView
 * undoes all of this. Location start goes through openGps into initLocation, which lazily creates
 * one MapUtil per fragment and hands it the listener stored in a field.
 */
package com.ixravex.base.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BarUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.ixravex.base.listener.LocationListener;
import com.ixravex.base.listener.LocationRefuseListener;
import com.ixravex.base.model.User;
import com.ixravex.base.util.MapUtil;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected KProgressHUD progressBar;
    MapUtil mapUtil;
    private Unbinder unbinder;
    private LocationListener locationListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can release the view bindings.
        unbinder = ButterKnife.bind(this, view);//类似于fragment的bind要在super.onCreate(savedInstanceState);后
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The margin and HUD are set up before afterCreated so subclass code sees both.
        addMarginTopEqualStatusBarHeight();
        setProgressBar();
        afterCreated();
    }

    @Override
    public void onDestroyView() {
        // Runs on each view teardown, not only when the fragment is destroyed. mapUtil stays set,
        // so a recreated view reuses it.
        if (mapUtil != null) {
            mapUtil.destroyLocation();
        }
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        OkGo.getInstance().cancelTag(this);
        // unbinder is set here because onCreateView binds before any view exists to destroy.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreated();

    protected abstract View getViewAddMargin();

    private void addMarginTopEqualStatusBarHeight() {
        View viewAddMargin = getViewAddMargin();
        if (viewAddMargin != null) {
            // The view's parent must give it MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewAddMargin.getLayoutParams();
            // Adds the status bar height to the existing top margin; for example, a 16 px margin
            // with a 72 px bar becomes 88 px. The layout params are edited in place.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + BarUtils.getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }

    /**
     * 进度提示视图
     */
    protected void setProgressBar() {
        progressBar = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)//是否可以按返回键取消
                .setAnimationSpeed(2)//旋转动画速度
                .setDimAmount(0f);//背景色深度
    }

    public boolean noLogin() {
        return BaseApplication.getInstance().getLoginInfo() == null;
    }

    public String getToken() {
        return BaseApplication.getInstance().getToken();
    }

    public User getUser() {
        return BaseApplication.getInstance().getUser_2();
    }


    /**
     * Unlike the activity version, this does not check whether GPS is on. Refusal, full or
     * partial, is reported only to the listener passed in.
     */
    public void openGps(@NonNull final LocationListener locationListener, final LocationRefuseListener locationRefuseListener) {
        this.locationListener = locationListener;
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            initLocation();
                        }else {
                            if (locationRefuseListener != null) {
                                locationRefuseListener.onRefuse();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (locationRefuseListener != null) {
                            locationRefuseListener.onRefuse();
                        }
                    }
                });
    }

    /**
     * Starts location without asking for permission, so callers must already hold it.
     */
    public void openGps(@NonNull final LocationListener locationListener) {
        this.locationListener = locationListener;
        initLocation();
    }

    public void initLocation() {
        if (mapUtil == null) {
            // getActivity is null once the fragment is detached, so this must run while the
            // fragment is attached.
            mapUtil = MapUtil.newInstance(getActivity());
        }
        mapUtil.setLocationListener(locationListener);
        mapUtil.initLocation();
    }
}
