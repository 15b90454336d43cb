// Stand-in for the ad SDK com.hhjz.adlib (not available): the application base that runs the start flow.
// initSdk() runs once, at the end of onCreate. The launcher (getSplashActivityClass) shows the guide pages of
// getGuideAdapter on the first start, then the splash (no ad), then starts getMainActivityClass. Until the user has
// agreed, the privacy consent (AppStartPrivacyBuilder) shows over the main activity and calls its agree()/disagree()
// when it is an AgreeListener; declining closes it. Back in the foreground after all screens were stopped, the splash
// opens again as a hot launch.
package com.hhjz.adlib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hhjz.pdlib.AppStartPrivacyBuilder;

import java.util.Arrays;

public abstract class BaseAdApp extends Application {
    static final String PREFS = "hhadsdk_app";
    private static BaseAdApp app;
    private boolean consentShowing;
    private boolean wentBackground;
    private int startedCount;

    public static BaseAdApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        registerActivityLifecycleCallbacks(new FlowCallbacks());
        initSdk();
    }

    public void initSdk() {
    }

    boolean hasAgreed() {
        return isAgree() || getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    private void showConsent(Activity activity) {
        consentShowing = true;
        AppStartPrivacyBuilder.AgreeListener target = activity instanceof AppStartPrivacyBuilder.AgreeListener
                ? (AppStartPrivacyBuilder.AgreeListener) activity : null;
        new AppStartPrivacyBuilder(activity)
                .setTheme(getAppStartTheme())
                .setAppName(getAppName())
                .setUrls(getUserServiceUrl(), getSecretServiceUrl())
                .setAgreeListener(new AppStartPrivacyBuilder.AgreeListener() {
                    @Override
                    public void agree() {
                        consentShowing = false;
                        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
                        if (target != null) target.agree();
                    }

                    @Override
                    public void disagree() {
                        consentShowing = false;
                        if (target != null) target.disagree();
                        activity.finish();
                    }
                })
                .show();
    }

    private class FlowCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            Class<?> splash = getSplashActivityClass();
            String[] noInter = getNoInterActivities();
            if (startedCount == 1 && wentBackground && !splash.isInstance(activity)
                    && (noInter == null || !Arrays.asList(noInter).contains(activity.getClass().getName()))) {
                activity.startActivity(new Intent(activity, splash).putExtra(BaseSplashCustomActivity.EXTRA_HOT, true));
            }
            wentBackground = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!consentShowing && activity.getClass() == getMainActivityClass() && !hasAgreed()) {
                showConsent(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && !activity.isChangingConfigurations() && !activity.isFinishing()) {
                wentBackground = true;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public abstract boolean isDebug();

    public abstract String getUserServiceUrl();

    public abstract String getSecretServiceUrl();

    public abstract String getVipRuleUrl();

    public abstract String getVipServiceUrl();

    public abstract String getVersionCode();

    public abstract boolean getOneKeyLoginShowPrivacyCheckBox();

    public abstract String[] getNoInterActivities();

    public abstract AppStartPrivacyBuilder.DialogTheme getAppStartTheme();

    public abstract String getAdFlavor();

    public abstract int getDefaultVipType();

    public abstract boolean isAgree();

    public abstract String getFlavor();

    public abstract String getUmengFlavor();

    public abstract int[] getGuideImageResources();

    public abstract String getWxAppId();

    public abstract String getWxAppSecret();

    public abstract AdGuideCustomAdapter getGuideAdapter();

    public abstract String getAppName();

    public abstract String getAppPackageName();

    public abstract Class<?> getSplashActivityClass();

    public abstract Class<?> getMainActivityClass();
}
