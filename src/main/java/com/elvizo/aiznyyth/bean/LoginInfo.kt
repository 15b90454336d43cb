package com.elvizo.aiznyyth.bean

/**
 * The login answer: the token and the user's id.
 */
class LoginInfo(
    var authorization: String? = null,
    var userId: String? = null
)
