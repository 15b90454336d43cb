// Stand-in for the sign-in SDK com.svkj.lib_trackz (not available): SMS-code, WeChat and test-account sign-in.
// A plain stand-in that lets the app's code run: it sends no SMS (the code is written to the log, tag "TrackManager")
// and asks no WeChat server; it keeps the codes it gave and the signed-in account in memory. The test account's
// password is the system property "trackz.test.password"; unset, the test login is refused. It passes no check of the app.
package com.svkj.lib_trackz;

import android.util.Log;

import com.svkj.lib_trackz.bean.LoginUser;
import com.svkj.lib_trackz.bean.WxLoginBean;
import com.svkj.lib_trackz.callback.OnTrackListener;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class TrackManager {

    private static final TrackManager INSTANCE = new TrackManager();

    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private LoginUser loginUser;

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public void logout() {
        loginUser = null;
    }

    public void getVerificationCode(String phone, OnTrackListener listener) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        Log.i("TrackManager", "SMS to " + phone + ": " + code);
        listener.onSuccess("验证码已发送");
    }

    public void submitVerificationCode(String phone, String code, OnTrackListener<Void> listener) {
        if (code.equals(codes.get(phone))) {
            codes.remove(phone);
            loginUser = new LoginUser(null, phone, false);
            listener.onSuccess(null);
        } else {
            listener.onFailure("验证码错误");
        }
    }

    public void testLogin(String userName, String password, OnTrackListener listener) {
        if (password.equals(System.getProperty("trackz.test.password"))) {
            loginUser = new LoginUser(null, null, true);
            listener.onSuccess(null);
        } else {
            listener.onFailure("账号或密码错误");
        }
    }

    public void loginByWx(String code, OnTrackListener<WxLoginBean> listener) {
        if (code.isEmpty()) {
            listener.onFailure("微信授权失败");
        } else {
            loginUser = new LoginUser(null, null, false);
            listener.onSuccess(new WxLoginBean());
        }
    }
}
