// Stand-in for the ad SDK com.hhjz.adlib (not available): EventBus event carrying a WeChat sign-in code.
package com.hhjz.adlib.vip.bean;

public class EB_WxLoginCode {
    public String code;

    public EB_WxLoginCode(String code) {
        this.code = code;
    }
}
