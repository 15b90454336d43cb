package com.galrozo.qingshaonian.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * Ends the app once the extra max_minutes have passed, through the "ACTION_EXIT_APP" broadcast
 * that MainActivity listens for.
 */
class UsageLimitService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val exitApp = Runnable {
        sendBroadcast(Intent("ACTION_EXIT_APP"))
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(exitApp)
        handler.postDelayed(exitApp, TimeUnit.MINUTES.toMillis(intent!!.getLongExtra("max_minutes", 0)))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(exitApp)
        super.onDestroy()
    }
}
