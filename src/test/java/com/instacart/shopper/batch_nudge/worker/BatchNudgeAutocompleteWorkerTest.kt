/*
 * Drives BatchNudgeAutocompleteWorker end to end inside the Robolectric application. An HTTP
 * server on the loopback address receives the app's requests. The test points the configuration at
 * that server and asks the worker api to update a nudge. It then starts, by hand through
 * SystemJobService, the job WorkManager scheduled for that work. It polls until the expected POST
 * arrives or twenty seconds pass. Cleanup after each test stops the server and clears process-wide
 * state so the next test starts fresh.
 */
package com.instacart.shopper.batch_nudge.worker

import android.app.job.JobParameters
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A dismissed nudge is handed to WorkManager by the worker api; WorkManager runs
 * BatchNudgeAutocompleteWorker, which reports the nudge as autocompleted to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class BatchNudgeAutocompleteWorkerTest {

    /** The backend's stand-in on 127.0.0.1: it records each request's method, path and body. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 leaves it at the system default.
     * The server starts as soon as the test object is built.
     */
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}"
            // Every request is answered 204, and -1 tells HttpServer that no response body
            // follows.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        start()
    }

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        // A zero-second delay stops the server at once and frees its port before the next test.
        backend.stop(0)
        // RxJava hooks, registered components and planted log trees live in static state that
        // outlives each test's application, so each is cleared here.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        // The tree list and its array copy are both emptied under the list's lock, so they stay in
        // step.
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    @Test
    fun reportsTheNudgeAsAutocompleted() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it; then the graph rebuilt on it.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        // The env type is set in memory and saved, and the URL is set as a Uri field and in prefs.
        // A graph built afterwards therefore finds the local server in either place.
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        app.logout()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)

        // The shopper dismissed nudge "n-7" of delivery 77 in batch 42.
        graph.batchNudgeWorkerApi().updateNudge(42L, 77L, "n-7", "shopper").blockingAwait()
        // Idling the main looper lets any main-thread work posted by the enqueue run before the
        // work is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the unique work name holds no entry or more than one.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("delivery_nudge_autocomplete").get().single()

        // The system runs the job WorkManager scheduled for the work, with the network up.
        val extras = PersistableBundle().apply {
            // The extras name the work by its id and generation, which is how the job service
            // finds the work to run.
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        // The job service is created directly and its onStartJob is called, instead of waiting for
        // the system scheduler.
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        // The request arrives on the server's thread, so the loop idles the main looper and sleeps
        // 50 ms between checks, giving up after twenty seconds.
        val asked = System.currentTimeMillis() + 20_000
        while (requests.none { it.startsWith("POST /order_deliveries/77/nudge/autocomplete") } && System.currentTimeMillis() < asked) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Printing every recorded request makes a failing run show what the server did receive.
        println("BatchNudgeAutocompleteWorker: the backend was asked $requests")
        val post = requests.firstOrNull { it.startsWith("POST /order_deliveries/77/nudge/autocomplete") }
        // The body must contain both the nudge id and the source passed to updateNudge.
        assertTrue("the server is told delivery 77's nudge autocompleted: $requests",
            post != null && "n-7" in post && "shopper" in post)
    }
}
