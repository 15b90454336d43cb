// Stand-in for the ad SDK com.hhjz.adlib (not available): the splash screen of the start flow. On the first start it
// shows the guide pages of BaseAdApp.getGuideAdapter (a tap on a page goes on), then the splash: the ad stand-in
// shows nothing in getFrameLayoutId(), so goToMainActivity() follows at once. hotLaunch is true when the app came
// back to the foreground (BaseAdApp); goToMainActivity() then returns to the screen below instead of starting main.
package com.hhjz.adlib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    static final String EXTRA_HOT = "hhadsdk_hot_launch";
    protected boolean hotLaunch;
    protected int adMaxCount = 1;
    private FrameLayout guide;

    public abstract int getLayoutId();

    public abstract int getFrameLayoutId();

    public abstract int getProgressBarId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        hotLaunch = getIntent().getBooleanExtra(EXTRA_HOT, false);
        AdGuideCustomAdapter adapter = BaseAdApp.getApp().getGuideAdapter();
        boolean guided = getSharedPreferences(BaseAdApp.PREFS, Context.MODE_PRIVATE).getBoolean("guided", false);
        if (!hotLaunch && adapter != null && !guided && adapter.getItemCount() > 0) {
            guide = new FrameLayout(this);
            addContentView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showGuidePage(adapter, 0);
        } else {
            showSplash();
        }
    }

    private void showGuidePage(AdGuideCustomAdapter adapter, int position) {
        guide.removeAllViews();
        if (position >= adapter.getItemCount()) {
            ((ViewGroup) guide.getParent()).removeView(guide);
            getSharedPreferences(BaseAdApp.PREFS, Context.MODE_PRIVATE).edit().putBoolean("guided", true).commit();
            showSplash();
            return;
        }
        View page = adapter.createView(guide);
        adapter.onBindView(page, position);
        page.setOnClickListener(v -> showGuidePage(adapter, position + 1));
        guide.addView(page);
    }

    private void showSplash() {
        findViewById(getProgressBarId()).setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).post(this::goToMainActivity);
    }

    protected void goToMainActivity() {
        if (!hotLaunch) {
            startActivity(new Intent(this, BaseAdApp.getApp().getMainActivityClass()));
        }
        finish();
    }
}
