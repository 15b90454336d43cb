// Stand-in for the ad SDK com.hhjz.adlib (not available): ads, remote switches and values, the device's SDK user.
// Ads show nothing: an interstitial or feed ad reports "closed" and a reward video "rewarded" at once.
//
// Remote settings: one plain properties file (UTF-8, key=value), read again on every call, so a run or a test
// changes it between calls. Its path is the Java system property "hhadsdk.settings", by default
// stubs/com/hhjz/adlib/hhadsdk.properties under the working directory (the repository root under Maven).
// A run: edit that file or pass -Dhhadsdk.settings=<file>. A test: write a file and System.setProperty("hhadsdk.settings", path).
// Keys: allSwitch, rewardAdSwitch (true/false); every other key is a server value (aiChatNum, aiPhotoNum, aiVideoNum,
// aiVoiceNum, telNumber, ...) returned as written; a missing file or key reads as "" (switches: false).
//
// The SDK user is a visitor with a stable uuid until flushUserInfo finds a sign-in: the account of the sign-in
// stand-in TrackManager, else the account that the stand-in server has tied to this uuid at login; logout makes it
// a visitor with a new uuid.
package com.hhjz.adlib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.galrozo.ailibrary.ConstantsPool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;
import com.hhjz.adlib.adUtils.listener.InnerAdListener;
import com.hhjz.adlib.adUtils.listener.RewardVideoListener;
import com.hhjz.adlib.base.BaseAdApp;
import com.hhjz.adlib.vip.bean.UserInfo;
import com.svkj.lib_trackz.TrackManager;
import com.svkj.lib_trackz.bean.LoginUser;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HHADSDK {
    private static final String TAG = "HHADSDK";
    private static final String USER_PREFS = "hhadsdk_user";

    private static Properties settings() {
        Properties p = new Properties();
        File f = new File(System.getProperty("hhadsdk.settings", "stubs/com/hhjz/adlib/hhadsdk.properties"));
        if (f.isFile()) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                p.load(r);
            } catch (IOException e) {
                Log.w(TAG, "settings: " + e);
            }
        }
        return p;
    }

    public static String getServerValueByKey(Context context, String key) {
        return settings().getProperty(key, "").trim();
    }

    public static boolean getAllSwitch(Context context) {
        return Boolean.parseBoolean(getServerValueByKey(context, "allSwitch"));
    }

    public static boolean getRewardAdSwitch(Context context) {
        return Boolean.parseBoolean(getServerValueByKey(context, "rewardAdSwitch"));
    }

    public static void loadInner(Context context, String slot, String desc, InnerAdListener listener) {
        Log.i(TAG, "interstitial " + slot + " " + desc + ": closed");
        listener.onAdClose();
    }

    public static void loadFeed(Context context, FrameLayout group, String slot, String desc, InnerAdListener listener) {
        Log.i(TAG, "feed " + slot + " " + desc + ": closed");
        listener.onAdClose();
    }

    public static void loadReward(Activity activity, String slot, String desc, RewardVideoListener listener) {
        Log.i(TAG, "reward " + slot + " " + desc + ": rewarded");
        listener.onReward();
    }

    public static IWXAPI getWxApi(Context context) {
        return WXAPIFactory.createWXAPI(context, BaseAdApp.getApp().getWxAppId(), true);
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString("userUuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("userUuid", uuid).commit();
        }
        return new UserInfo(uuid, sp.getBoolean("visitor", true), sp.getString("nikeName", null),
                sp.getString("phoneNo", null), sp.getBoolean("testUser", false));
    }

    public static void flushUserInfo(Context context, RequestResultListener listener) {
        Context app = context.getApplicationContext();
        LoginUser user = TrackManager.getInstance().getLoginUser();
        if (user != null) {
            store(app, user.getNikeName(), user.getPhoneNo(), user.isTestUser());
            listener.success();
            return;
        }
        String uuid = getUserInfo(app).getUserUuid();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String msg = fetchAccount(app, uuid);
            main.post(() -> {
                if (msg == null) {
                    listener.success();
                } else {
                    listener.error(msg);
                }
            });
        }).start();
    }

    // Signs the SDK user out: a visitor again, with a new uuid, so no earlier account tie applies.
    public static void logout(Context context) {
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }

    // Asks the stand-in server which account signed in with this uuid; null on success, else the reason.
    private static String fetchAccount(Context app, String uuid) {
        JsonObject body = new JsonObject();
        body.addProperty("userUuid", uuid);
        body.addProperty("packageName", app.getPackageName());
        Request request = new Request.Builder().url(ConstantsPool.SERVER_URL + "api/datacenter/account/info")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (json.get("code").getAsInt() != 100) {
                return json.has("message") ? json.get("message").getAsString() : "未登录";
            }
            JsonObject data = json.getAsJsonObject("data");
            store(app, data.get("userName").getAsString(), null, false);
            return null;
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        }
    }

    private static void store(Context app, String nikeName, String phoneNo, boolean testUser) {
        app.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit().putBoolean("visitor", false)
                .putString("nikeName", nikeName).putString("phoneNo", phoneNo).putBoolean("testUser", testUser).commit();
    }
}
