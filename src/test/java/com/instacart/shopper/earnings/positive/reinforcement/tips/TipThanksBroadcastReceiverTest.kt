package com.instacart.shopper.earnings.positive.reinforcement.tips

import android.app.NotificationManager
import android.app.job.JobParameters
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tip-thanks push shows a notification whose action broadcasts to TipThanksBroadcastReceiver; the
 * receiver dismisses the notification and queues TipThanksWorker, which sends the thanks for the
 * batch's deliveries to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class TipThanksBroadcastReceiverTest {

    /** The backend's stand-in on 127.0.0.1: it records each request's path and body. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        start()
    }

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        backend.stop(0)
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
    fun thanksTheCustomersForTheBatchsTips() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it, then the graph rebuilt on it.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        app.logout()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)

        // The push, as the push API hands it to its handlers in turn; the tip-thanks handler takes it.
        val push = mapOf("type" to "tip_thanks", "title" to "You got tipped", "message" to "Thank your customers",
            "batch_id" to "77", "delivery_ids" to "[\"5\",\"6\"]", "action_text" to "Say thanks", "notification_id" to "tips-77")
        assertTrue(graph.setOfPushHandler().any { it.handlePush(push, false).blockingGet() })
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val action = notifications.getNotification("tips-77", 0).actions.single()
        assertEquals("Say thanks", action.title.toString())

        // The shopper taps the action: its broadcast reaches the receiver.
        action.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("the notification is dismissed", notifications.getNotification("tips-77", 0))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("thanktip_worker_77").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // The system runs the job that WorkManager scheduled for the work, with the network up.
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        val end = System.currentTimeMillis() + 20_000
        while (requests.none { it.contains("tip_thanks") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("TipThanksWorker: the backend was asked $requests")
        val thanks = requests.firstOrNull { it.contains("tip_thanks") }
        assertTrue("the thanks is sent for the batch's deliveries: $requests",
            thanks != null && thanks.startsWith("/earnings/batch/77/tip_thanks") && thanks.contains("\"5\"") && thanks.contains("\"6\""))
    }
}
