package com.instacart.shopper.notification.receivers

import android.app.NotificationManager
import android.os.Looper
import com.instacart.shopper.analytics.structured.StructuredEventPushNotificationResponded
import com.instacart.shopper.analytics.structured.StructuredPushResponseAction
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push notification that the app's renderer posts carries a delete intent for the dismissal
 * receiver (a BaseNotificationReceiver); swiping it away sends that intent, and the receiver tracks
 * the push as dismissed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class NotificationDismissedReceiverTest {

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
    fun tracksTheDismissedPush() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // Outside a GDPR country, as the splash stores it from the app's features: the consent
        // manager opts analytics in.
        graph.preferenceBackedShopperConfig().isGdpr = false
        // Rise tracking is a server-side toggle; with no roulette server it is turned on as the
        // developer tools' roulette overrides turn it on.
        graph.developerRouletteOverridesImplProvider.get().putOverride(true, "platform_fulfillment_rise_tracking_enabled")
        // A push as the messaging service hands it to the renderer.
        val push = mapOf("alert" to "Your batch is ready", "type" to "batch_ready", "shopper_push_id" to "p-42", "url" to "shopper://batches")
        graph.defaultPushRenderer().showNotification(push, null, android.R.drawable.ic_dialog_info, 5, null, null, null)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The shopper swipes it away: the system sends its delete intent.
        assertNotNull(posted.deleteIntent)
        posted.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()

        // No shopper is known yet, so the tracked event waits in the analytics startup queue.
        val queue = graph.structuredAnalyticsStartupQueueProvider2.get().queue
        val end = System.currentTimeMillis() + 10_000
        while (queue.none { it is StructuredEventPushNotificationResponded } && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("dismissal receiver: analytics queue $queue")
        // The push's id and type, as the renderer put them on the delete intent (its url goes under
        // routing_url, which the receiver logs; the event's url reads the "url" extra).
        val event = queue.single { it is StructuredEventPushNotificationResponded } as StructuredEventPushNotificationResponded
        assertEquals(listOf("p-42", "batch_ready", StructuredPushResponseAction.DISMISSED),
            listOf(event.pushId, event.pushType, event.pushResponseAction))
    }
}
