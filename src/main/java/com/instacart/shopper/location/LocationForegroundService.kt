/*
 * Keeps location tracking alive as a foreground service whose notification follows a location
 * stream. ManagerImpl.start takes a partial wake lock, binds to the service, promotes it to the
 * foreground with an initial notification when connected, and then unbinds; if binding throws, it
 * only starts the service. Once created, the service subscribes to the delegate's stream, calls
 * startForeground for every notification, and posts at most one notification per 100 ms. The
 * shared WAKE_LOCK_MANAGER holds the wake lock until startForeground, onDestroy or stop releases
 * it.
 */
package com.instacart.shopper.location

import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.ext.subscribeIndefinitely
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.log.Codeowner_sharedshopper_locationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class LocationForegroundService : Service() {

  companion object {
    @JvmField
    val WAKE_LOCK_MANAGER = WakeLockManager()

    /**
     * Used both by startForeground and by the later notify calls, so updates replace the
     * foreground notification rather than adding a second one.
     */
    private const val NOTIFICATION_ID = 7
    /**
     * When this intent extra is true, the start command is treated as the user asking to stop
     * tracking; see onStartCommand.
     */
    private const val FOREGROUND_LOCATION_SERVICE_KEY = "FOREGROUND_LOCATION_SERVICE_KEY"
    private const val SWIPE_TO_STOP_TRACKING = "SWIPE_TO_STOP_TRACKING"
  }

  private var disposable: Disposable? = null

  /**
   * Gives ManagerImpl only a weak reference to this service, so get() can return null and
   * promotion is then skipped.
   */
  private val binder = Binder(WeakReference(this))

  /**
   * Resolved on first access rather than when the service is constructed.
   */
  private val locationParent by lazy {
    ComponentHolder.requireComponent(LocationParent::class.java)
  }

  override fun onBind(intent: Intent?): IBinder? {
    return binder
  }

  override fun onCreate() {
    codeownerLogger().v("onCreate LocationForegroundService")

    val delegate = locationParent.locationForegroundDelegate()
    val disposable = delegate.observeLocationAndDependencies()
      .filter {
        val isForcedFeatureToggle = (locationParent.roulette().client as RouletteClient)
          .evaluate(FeatureToggle("mp_shopper_fs_force_location_foreground"))
        !isForcedFeatureToggle || locationParent.appLifecycle().isForegroundSync()
      }
      .subscribeOn(Schedulers.io())
      .map { notificationData -> notificationData.notificationFactory(notificationData.hasDependencies) }
      .doOnNext { notification ->
        startForegroundAndUpdateNotification(notification)
      }
      .throttleLast(100, TimeUnit.MILLISECONDS, Schedulers.computation())
      .doOnNext { notification ->
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification)
      }
      .subscribeIndefinitely()
    // Disposes any earlier subscription before storing the new one, so only one subscription stays
    // active.
    this.disposable?.dispose()
    this.disposable = disposable
  }

  override fun onDestroy() {
    codeownerLogger().v("onDestroy")
    disposable?.dispose()
    // Releases a wake lock that start may still hold if the service is destroyed before it reached
    // the foreground.
    WAKE_LOCK_MANAGER.stopWakeLock()
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    codeownerLogger().v("onStartCommand")
    // A null intent, as on a sticky restart, or a missing extra counts as false.
    val isForeground = intent?.extras?.getBooleanValue(FOREGROUND_LOCATION_SERVICE_KEY, false) ?: false
    if (intent != null && isForeground) {
      val isSwipeToStop = intent.getBooleanValue(SWIPE_TO_STOP_TRACKING, false)
      codeownerLogger().v("User stopped background location tracking (isSwipe= $isSwipeToStop")
      locationParent.analyticsApi().track(
        AnalyticsEvent("location.foreground_service_stopped_by_user",
          properties = mapOf(
            "location_stopped_with_swipe" to isSwipeToStop
          ))
      )
      codeownerLogger().v("stop location tracking")
      // stopSelfResult stops the service only if startId is the latest start request. Otherwise
      // the method returns START_STICKY, which asks the system to recreate a killed service.
      stopSelfResult(startId)
      return START_REDELIVER_INTENT
    }
    return START_STICKY
  }

  fun startForegroundAndUpdateNotification(notification: Notification) {
    codeownerLogger().v("startForeground")
    // On Q and later, the location foreground service type is passed explicitly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
    } else {
      startForeground(NOTIFICATION_ID, notification)
    }
    // Once the service is in the foreground, the wake lock taken in ManagerImpl.start is no longer
    // held.
    WAKE_LOCK_MANAGER.stopWakeLock()
  }

  class Binder(val service: WeakReference<LocationForegroundService>) : android.os.Binder()

  interface Manager {
    fun start(context: ContextThemeWrapper)
    fun stop(context: ContextThemeWrapper)
  }

  class ManagerImpl : Manager {
    override fun start(context: ContextThemeWrapper) {
      codeownerLogger().v("STARTING")
      // The new lock is acquired with a 60 * 1000 ms = 60 s timeout before the old one is
      // released, so the device stays awake across the swap. If acquiring fails, the old lock
      // stays in place.
      synchronized(WAKE_LOCK_MANAGER) {
        context.getSystemService<PowerManager>()?.also { powerManager ->
          val tag = "${context.packageName}:location_foreground_service"
          try {
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
            wakeLock.acquire(60 * 1000L)
            try {
              WAKE_LOCK_MANAGER.wakeLock?.release()
            } catch (e: Exception) {
            }
            WAKE_LOCK_MANAGER.wakeLock = wakeLock
          } catch (e: Exception) {
          }
        }
      }

      // Start service as foreground when ready.
      try {
        // BIND_AUTO_CREATE creates the service, running onCreate, if it is not alive yet. The
        // binding exposes the instance so that it can be promoted right away.
        context.bindService(
          Intent(context, LocationForegroundService::class.java),
          object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
              val notification = ComponentHolder.requireComponent(LocationParent::class.java)
                .locationForegroundDelegate()
                .createNotification(true)
              (service as Binder).service.get()?.run {
                codeownerLogger().v("promoteForeground")
                try {
                  // The service is started first so that it keeps running after the unbind, and
                  // then it is placed in the foreground with the initial notification.
                  ContextCompat.startForegroundService(this, Intent(this, LocationForegroundService::class.java))
                  startForegroundAndUpdateNotification(notification)
                } catch (e: Throwable) {
                  codeownerLogger().w(e, "promoteToForeground error")
                }
              }
              // Unbinds on every connection, even when the service reference was already cleared.
              context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
              /* useless  */
            }

            override fun onBindingDied(name: ComponentName?) {
              /* useless  */
            }

            override fun onNullBinding(name: ComponentName?) {
              /* useless  */
            }
          },
          Service.BIND_AUTO_CREATE
        )
      } catch (e: Exception) {
        // If binding throws, the service is only started, and its own stream later calls
        // startForeground.
        ContextCompat.startForegroundService(context, Intent(context, LocationForegroundService::class.java))
      }
    }

    override fun stop(context: ContextThemeWrapper) {
      codeownerLogger().v("STOPPING")
      WAKE_LOCK_MANAGER.stopWakeLock()
      // The wake lock is released before stopping, so it is not left held if the service never
      // reached the foreground.
      context.stopService(Intent(context, LocationForegroundService::class.java))
    }
  }

  class WakeLockManager {
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Release errors are ignored, and the reference is cleared afterwards.
     */
    @Synchronized
    fun stopWakeLock() {
      try {
        wakeLock?.release()
      } catch (e: Exception) {
      }
      try {
        wakeLock?.release()
      } catch (e: Exception) {
      }
      wakeLock = null
    }
  }
}

// The logger of this module's code owner team, or the default Timber logger when there is none.
private fun codeownerLogger(): Logger {
  val team: Team? = Codeowner_sharedshopper_locationimpl.CODEOWNER
  // The !! throws NullPointerException when a team is set but has no logger in teamTimberLoggers.
  return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}
