/*
 * Abstract base activity that wires up an optional toolbar, status-bar tinting, a presenter's
 * lifecycle, and full-screen loading and error overlays. setContentView with a layout id looks up
 * a toolbar and configures it from flags that subclasses set beforehand. Presenter callbacks are
 * forwarded after each matching super call. The overlays are added on top of the window's decor
 * view while the content container they cover is made invisible, and both overlays share one
 * containerId field for restoring that container.
 */
package com.jaltelin.baomingba;

import android.annotation.TargetApi;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.core.prototype.PresenterLifecycle;
import com.jaltelin.baomingba.utils.DensityUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class ViewGenericActivity extends AppCompatActivity {

    private BMBLoadingView mLoadingView;//加载中处理
    private View mErrorView;
    private boolean isShowError;
    private Toolbar mToolbar;
    private SystemBarTintManager mTintManager;
    private boolean mStateNoActionbarTitle = false;
    private boolean mStateActionbarNoHomeUp = false;//不显示返回键
    /**
     * -1 means no custom navigation icon has been set.
     */
    private int mActionBarNaviIcon = -1;
    private boolean isLoading = false;
    /**
     * Shared by the loading and error overlays, so the most recent show call decides which
     * container both dismiss and hide make visible again. For example, loading on A then error on
     * B: dismissing the loading view makes B visible, and A stays hidden.
     */
    private int errorId, containerId;
    private PresenterLifecycle mPresenter;

    public void setPresenter(PresenterLifecycle presenter) {
        mPresenter = presenter;
        if (mPresenter != null) {
            // The presenter's onCreate runs at once, at attach time, rather than at the activity's
            // onCreate.
            mPresenter.onCreate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only the layout-id overload sets up the toolbar. The flags from setActionBarNoTitle,
        // setActionBarNoHomeUp and setActionBarNavigationIcon take effect only if they are set
        // before this call.
        initBaseActionbar();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @TargetApi(19)
    protected void setSupportTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19); older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected SystemBarTintManager getTintManager() {
        // Created lazily and then reused, so every tint setter below acts on one manager for this
        // window.
        if (mTintManager == null) {
            mTintManager = new SystemBarTintManager(this);
        }
        return mTintManager;
    }

    protected void enableStatusBarTint(int color, float alpha) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(color);
        tintManager.setTintAlpha(alpha);
    }

    protected void enableStatusBarTint(int color) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(color);
    }

    protected void enableStatusBarTint() {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setStatusBarTintEnabled(true);
    }

    protected void disableStatusBarTint() {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setStatusBarTintEnabled(false);
    }

    protected void setStatusBarTintColor(int color) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setTintColor(color);
    }

    public void setStatusBarAlpha(float alpha) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setTintAlpha(alpha);
    }

    protected void setStatusBarDrawable(Drawable drawable) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setTintDrawable(drawable);
    }

    protected void setStatusBarResource(int res) {
        SystemBarTintManager tintManager = getTintManager();
        tintManager.setTintResource(res);
    }

    /**
     * 设置Actionbar不显示title
     */
    protected void setActionBarNoTitle(boolean bool) {
        mStateNoActionbarTitle = bool;
    }


    /**
     * 设置actionbar无返回键
     */
    protected void setActionBarNoHomeUp(boolean bool) {
        mStateActionbarNoHomeUp = bool;
    }

    protected void setActionBarNavigationIcon(int resId) {
        mActionBarNaviIcon = resId;
    }

    private void initBaseActionbar() {
        // A layout with no view of id toolbar skips all action-bar setup, leaving getToolbar null
        // and title updates ignored.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                // A custom icon is applied only when one was set and home-up is not disabled. The
                // lines after it apply the title and home-up flags in every case.
                if (mActionBarNaviIcon != -1 && !mStateActionbarNoHomeUp) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    mToolbar.setNavigationIcon(mActionBarNaviIcon);

                }
                getSupportActionBar().setDisplayShowTitleEnabled(!mStateNoActionbarTitle);
                getSupportActionBar().setDisplayHomeAsUpEnabled(!mStateActionbarNoHomeUp);
            }
            mToolbar.setNavigationOnClickListener(new BackClickListener(this));
            // 设置icon颜色
            Drawable upArrow = mToolbar.getNavigationIcon();
            if (upArrow != null) {
                int color = ContextCompat.getColor(this, R.color.toolbar_text_color);
                upArrow.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public int getStatusBarHeight() {
        return DensityUtils.getStatusBarHeight(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbar != null) {
            // Keeps the toolbar title in step with setTitle calls once a toolbar exists.
            mToolbar.setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    //////////////////////////////////////////////////////////
//////////////////////loading モジュール///////////////////////
//////////////////////////////////////////////////////////

    public void showLoadingView(int id) {
        // Repeated calls while loading do nothing, so only one loading overlay is ever added.
        if (!isLoading) {
            isLoading = true;
            containerId = id;
            // INVISIBLE keeps the container's layout space while the overlay covers the window.
            findViewById(id).setVisibility(View.INVISIBLE);
            // The overlay is added to the decor view, which is a FrameLayout, so it covers the
            // toolbar as well as the content.
            mLoadingView = new BMBLoadingView(this);
            ((FrameLayout) getWindow().getDecorView()).addView(mLoadingView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismissLoadingView() {
        if (isLoading) {
            isLoading = false;
            ((FrameLayout) getWindow().getDecorView()).removeView(mLoadingView);
            // Restores whichever container id was stored last, which may have been set by
            // showErrorView.
            findViewById(containerId).setVisibility(View.VISIBLE);
        }
    }

    protected void showErrorView(int containerId, int layout) {
        if (!isShowError) {
            isShowError = true;
            this.containerId = containerId;
            findViewById(containerId).setVisibility(View.INVISIBLE);
            // Inflated with no parent, so the layout root's own layout params are dropped and the
            // MATCH_PARENT params below apply instead.
            mErrorView = LayoutInflater.from(this).inflate(layout, null);
            ((FrameLayout) getWindow().getDecorView()).addView(mErrorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void hideErrorView() {
        if (isShowError) {
            isShowError = false;
            ((FrameLayout) getWindow().getDecorView()).removeView(mErrorView);
            findViewById(containerId).setVisibility(View.VISIBLE);
        }
    }

}
