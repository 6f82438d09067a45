package com.instacart.shopper.location

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location service starts as the program starts it (the graph's manager binds it, then promotes
 * it) and goes to the foreground with its tracking notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class LocationForegroundServiceTest {

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    @Test
    fun startsInTheForegroundWithItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // The system creates the service that the manager binds and hands its binder to the connection.
        val intent = Intent(app, LocationForegroundService::class.java)
        val service = Robolectric.buildService(LocationForegroundService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, LocationForegroundService::class.java), service.onBind(intent))

        graph.managerImplProvider2.get().start(graph.context())
        shadowOf(Looper.getMainLooper()).idle()

        // The manager's connection is used once: it promotes the service, then unbinds.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull("the service shows its foreground notification", notification)
        assertEquals(7, shadowOf(service).lastForegroundNotificationId)
        assertEquals("foreground_notification_channel", notification.channelId)
        println("location service: foreground notification \"${notification.extras.getCharSequence("android.title")}\"")
    }
}
