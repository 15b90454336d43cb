package com.galrozo.ailibrary.bean

/**
 * Posted on EventBus after the real-name check so that screens re-read AiSdk.userInfo.
 */
class RefreshShiMing
