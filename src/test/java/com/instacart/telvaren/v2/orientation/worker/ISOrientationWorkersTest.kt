/*
 * Exercises the orientation repository through the application's own dependency graph against a
 * local HTTP server, then runs WorkManager's scheduled jobs by hand and checks what the server
 * received and what was stored. Each test first points the custom API address at the server and
 * sets a token, then calls logout and takes the graph built afterwards, so the order of these
 * steps matters. runJob hands the work's id and generation to SystemJobService and polls until the
 * work finishes or 20 seconds pass. The request list is written on the server's handler thread and
 * read by the test, so it is synchronized. resetProcessState stops the server and clears
 * process-wide state so each test starts afresh.
 */
package com.instacart.telvaren.v2.orientation.worker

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
import com.instacart.shopper.data.auth.AccessToken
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
import java.util.Date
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
 * The orientation worker API enqueues the post of a completed orientation and the fetch of the
 * completed ones; WorkManager runs the workers, which talk to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class ISOrientationWorkersTest {

    /** The backend's stand-in on 127.0.0.1: it records what is asked and answers the orientation list. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Port 0 lets the system choose a free port, which tests read back through
     * backend.address.port; a backlog of 0 takes the system default.
     */
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Method, path and body go into one string, so tests can match a request with
            // startsWith and a substring check.
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} $body"
            // Only the completed-orientations path gets the list holding the "welcome"
            // orientation; every other path gets an empty JSON object.
            val answer = if (exchange.requestURI.path == "/driver/completed_orientations.json") {
                """{"data":{"eligible_for_in_app_orientations":true,"orientations":[{"identifier":"welcome","completed_at":"2026-12-01T10:00:00Z"}]}}"""
            } else "{}"
            exchange.responseHeaders.add("Content-Type", "application/json")
            val bytes = answer.toByteArray()
            // The length is the byte count of the encoded answer, not its character count.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // JUnit makes a new instance for each test, so each test gets its own server and request
        // list.
        start()
    }

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        // Stopping with delay 0 doesn't wait for open exchanges to finish.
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

    /** A signed-in shopper on the local backend; the graph rebuilt on them, as AppStartTest does. */
    private fun signedInGraph(): DaggerISAppComponent.ISAppComponentImpl {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            // commit writes the preference synchronously, so the saved address is in place before
            // logout runs.
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        // The token goes into the token store of the graph in place before logout.
        ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java).tokenStoreImplProvider.get().token =
            AccessToken(System.currentTimeMillis(), "token", System.currentTimeMillis() + 3_600_000, "bearer")
        app.logout()
        return ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
    }

    /** The system runs the job that WorkManager scheduled for the work, in WorkManager's job service. */
    private fun runJob(work: WorkInfo): WorkInfo {
        val app = RuntimeEnvironment.getApplication()
        val extras = PersistableBundle().apply {
            // These are the extras SystemJobService reads to find the work spec; the generation
            // has to match the enqueued work's.
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        // The active network goes into the job parameters, so the job starts with a network
        // available.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))
        val workManager = WorkManager.getInstance(app)
        val end = System.currentTimeMillis() + 20_000
        // Each pass idles the main looper and sleeps 50 ms; after 20 seconds the loop gives up and
        // the unfinished state is returned for the caller's assertion to report.
        while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return workManager.getWorkInfoById(work.id).get()!!
    }

    @Test
    fun postsACompletedOrientationToTheServer() {
        val graph = signedInGraph()
        // test() subscribes a TestObserver, which records completion or error for the assertions
        // below.
        val observer = graph.bindOrientationCompletedRepoApiProvider.get().markOrientationCompleted("welcome", Date()).test()
        // The save is subscribed on the main thread, which runs as the test idles it.
        val saved = System.currentTimeMillis() + 10_000
        // await returns true once the observer terminates; until then the main looper is idled so
        // the save can run.
        while (!observer.await(50, java.util.concurrent.TimeUnit.MILLISECONDS) && System.currentTimeMillis() < saved) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        observer.assertComplete()

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosByTag("tag_mark_orientation_complete:post:welcome").get().single()
        // Nothing has run the job yet, so the work is still waiting to be run.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val done = runJob(work)
        println("ISOrientationPostCompletionToServerWorker: ${done.state} ${done.outputData}, the backend was asked $requests")
        assertTrue("the completion is posted: $requests",
            requests.any { it.startsWith("POST /driver/update_orientations.json") && "welcome" in it })
        assertEquals("${done.outputData}", WorkInfo.State.SUCCEEDED, done.state)
    }

    @Test
    fun fetchesAndStoresTheCompletedOrientations() {
        val graph = signedInGraph()
        val orientations = graph.bindOrientationCompletedRepoApiProvider.get()
        // Once this completes, the fetch is looked up under its unique work name.
        orientations.getCompletedOrientations().blockingAwait()

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork("orientation_get_operations").get().single()
        // The worker's class name is among the work's tags, which shows which worker the job will
        // run.
        assertTrue(ISOrientationFetchWorker::class.java.name in work.tags)
        val done = runJob(work)
        println("ISOrientationFetchWorker: the backend was asked $requests")
        assertEquals("${done.outputData}", WorkInfo.State.SUCCEEDED, done.state)
        assertTrue("the fetched orientation is stored",
            graph.orientationDaoImplProvider.get().orientationIsComplete("welcome").blockingGet())
        assertTrue(orientations.getCompletedOrientation("welcome").blockingGet())
    }
}
