package com.galrozo.ailibrary.bean

/**
 * One chat message: role "system", "user" or "assistant" and its text.
 */
class YouMengRequestMessage(var role: String?, var content: String?)
