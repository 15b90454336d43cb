package com.galrozo.ailibrary.utils

import android.os.Handler
import android.os.Looper

/**
 * The one Handler on the main looper.
 */
class MainHandler private constructor() : Handler(Looper.getMainLooper()) {
    companion object {
        private val single by lazy { MainHandler() }

        @JvmStatic
        fun getInstance(): MainHandler = single
    }
}
