// Stand-in for the sign-in SDK com.svkj.lib_trackz (not available): the answer of a WeChat login.
package com.svkj.lib_trackz.bean;

public class WxLoginBean {
}
