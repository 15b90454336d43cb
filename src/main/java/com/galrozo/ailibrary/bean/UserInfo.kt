/*
 * The user record that Gson parses from the backend's data field; realName defaults to false.
 */
package com.galrozo.ailibrary.bean

class UserInfo(var userId: String?, var realName: Boolean = false) {
    fun hasRealName(): Boolean = realName
}
