// Stand-in for MvvmActivity of the MVVM base library com.svkj.basemvvm (not to be had): inflates
// getLayoutId() through the data-binding mapper, binds the view model to getBindingVariable() and
// calls initView, initData and initListener.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity {

    public V mViewDataBinding;

    public VM mViewModel;

    /** The see-through loading overlay while it shows, else null. */
    private View mLoadingView;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    /** Whether the screen wants a toolbar; this stand-in draws none (the theme has no action bar). */
    public boolean enableToolbar() {
        return false;
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, new ViewModelFactory(getApplication())).get(modelClass);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows or hides a see-through overlay with a spinner that takes the touches meanwhile. */
    public void showTransLoadingView(boolean show) {
        ViewGroup content = findViewById(android.R.id.content);
        if (show && mLoadingView == null) {
            FrameLayout overlay = new FrameLayout(this);
            overlay.setClickable(true);
            overlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            content.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLoadingView = overlay;
        } else if (!show && mLoadingView != null) {
            content.removeView(mLoadingView);
            mLoadingView = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewModel.finishEvent.observe(this, closed -> finish());
        initView();
        initData();
        initListener();
    }
}
