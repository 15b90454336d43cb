package com.galrozo.qingshaonian.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Ends the app once today's allowance of max_minutes is used up, through the "ACTION_EXIT_APP"
 * broadcast that MainActivity listens for. The time used today is kept in the teen-mode prefs
 * (usedDay, usedMillis) at least once a minute, so a later start goes on from it; a new day starts
 * from the full allowance.
 */
class UsageLimitService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var maxMillis = 0L
    private var countedAt = SystemClock.elapsedRealtime()
    private val check = object : Runnable {
        override fun run() {
            val left = maxMillis - count()
            if (left <= 0) {
                sendBroadcast(Intent("ACTION_EXIT_APP"))
                stopSelf()
            } else {
                handler.postDelayed(this, minOf(left, TimeUnit.MINUTES.toMillis(1)))
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(check)
        maxMillis = TimeUnit.MINUTES.toMillis(intent!!.getLongExtra("max_minutes", 0))
        check.run()
        return START_NOT_STICKY
    }

    /**
     * Adds the time since the last count to today's and returns today's total.
     */
    private fun count(): Long {
        val prefs = getSharedPreferences("JUZHEN_Account_DATA_YOUMENG", MODE_PRIVATE)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val now = SystemClock.elapsedRealtime()
        val used = (if (prefs.getString("usedDay", null) == today) prefs.getLong("usedMillis", 0) else 0) + now - countedAt
        countedAt = now
        prefs.edit().putString("usedDay", today).putLong("usedMillis", used).apply()
        return used
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        count()
        super.onDestroy()
    }
}
