package com.instacart.shopper.batch.acceptance.queued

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A queued-batch push shows a notification with accept and decline buttons; the shopper taps
 * decline: the receiver removes the notification and queues the decline job, which tells the
 * server that the shopper declined the queued batch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class QueuedPushActionBroadcastReceiverTest {

    /** The backend's stand-in on 127.0.0.1: it records the paths asked for. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.path
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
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

    private fun idleUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun declineTapDeclinesTheQueuedBatch() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it; then the graph rebuilt on it.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        app.logout()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)

        // The graph's queued-batch push handler shows the push of batch 501 (queued behind batch
        // 500) in the background, with its accept and decline buttons.
        val handler = graph.setOfPushHandler().filterIsInstance<QueuedPushHandler>().single()
        val push = mapOf("type" to "queued_batch", "batch_id" to "501", "current_batch_id" to "500",
            "disable_screen_takeover" to "true", "title" to "Queued batch", "alert" to "A batch is queued")
        assertTrue(handler.handlePush(push, true).blockingGet())
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = notifications.getNotification(501)!!
        assertEquals(2, shown.actions.size)

        // The shopper taps decline.
        shown.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the push is removed", notifications.getNotification(501) == null)

        // The decline job waits in the job queue's work; the system runs it.
        val workManager = WorkManager.getInstance(app)
        idleUntil { workManager.getWorkInfosForUniqueWork("MainWorkers").get().isNotEmpty() }
        val work = workManager.getWorkInfosForUniqueWork("MainWorkers").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        idleUntil { requests.any { it.endsWith("/Decline") } }
        println("QueuedPushActionBroadcastReceiver: the backend was asked $requests")
        assertTrue("the server is told the queued batch is declined: $requests", requests.any { it.endsWith("/Decline") })
    }
}
