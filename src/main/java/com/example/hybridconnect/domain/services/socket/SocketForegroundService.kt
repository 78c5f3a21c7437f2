/*
 * Runs as a foreground service that opens the socket when it is started and closes it when it is
 * destroyed. onCreate registers a low-importance notification channel and promotes the service
 * with an ongoing notification. Each onStartCommand then asks the injected SocketService to
 * connect, and onDestroy asks it to disconnect before the service goes away.
 */
package com.example.hybridconnect.domain.services.socket

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.hybridconnect.R
import com.example.hybridconnect.domain.services.SocketService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "SocketForegroundService"
private const val CHANNEL_ID = "socket_connection"
private const val NOTIFICATION_ID = 1001

/**
 * Keeps the process in the foreground so the socket to the connected apps stays up while the app
 * runs; stopping the service closes the socket.
 */
@AndroidEntryPoint(Service::class)
class SocketForegroundService : Hilt_SocketForegroundService() {

    /**
     * Hilt injects this during super.onCreate(), so it is ready before onStartCommand or onDestroy
     * can run.
     */
    @Inject
    lateinit var socketService: SocketService

    override fun onCreate() {
        super.onCreate()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not add a second channel, so repeating
        // this on every create is harmless.
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Connection", NotificationManager.IMPORTANCE_LOW)
        )
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Forwarding transactions to your devices")
            .setOngoing(true)
            .build()
        // From Android Q the foreground service type is passed explicitly; older versions take no
        // type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Keeping the socket connected")
        socketService.connect()
        // START_STICKY has the system recreate the service after killing it, which runs
        // onStartCommand again with a null intent and so connects again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        socketService.disconnect()
        super.onDestroy()
    }
}
