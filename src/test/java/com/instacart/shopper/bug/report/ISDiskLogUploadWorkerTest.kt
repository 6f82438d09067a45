/*
 * Runs the disk-log upload chain inside the Robolectric application against a local HTTP server
 * that answers 200 and records each request. The test points the configuration at that server,
 * stores an access token and writes one log file. It then calls the uploader. The merger work runs
 * first, started by hand through the job service. Only after it succeeds does the test look for
 * the enqueued upload work and run it. runJob and awaitWork hold the shared job-start and polling
 * steps. The upload must succeed and must post one bug report carrying the comment and the zip.
 */
package com.instacart.shopper.bug.report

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
import com.instacart.telvaren.v2.util.ISDiskLogMergerWorker
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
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
 * A log upload request (as the "upload_logs" push asks for it) merges the disk logs into a zip;
 * WorkManager then runs ISDiskLogUploadWorker, which posts the zip and the comment to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class ISDiskLogUploadWorkerTest {

    /** The backend's stand-in on 127.0.0.1: it records each request's method, path and body. */
    private val requests = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Port 0 picks a free port and the zero backlog takes the system default. Each request is
     * recorded as its method, path and body.
     */
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests += "${exchange.requestMethod} ${exchange.requestURI.path} " + exchange.requestBody.readBytes().decodeToString()
            // 200 with -1 means success with no response body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        // Stopping with no delay frees the port before the next test.
        backend.stop(0)
        // Static hooks, components and log trees outlive the test's application, so each is
        // cleared after the test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        // The list and its array copy are emptied together under the list's lock.
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    /** The system runs the job that WorkManager scheduled for the work in its job service, with the network up. */
    private fun runJob(app: ISApplication, work: WorkInfo) {
        // The extras carry the work's id and generation so the job service can find the work.
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        // A fresh job service is built for each run, and its onStartJob is called directly.
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))
    }

    /**
     * Polls the one work tagged with the worker's class name until it reaches the wanted state or
     * twenty seconds pass. single() throws if the tag matches no work or more than one.
     */
    private fun awaitWork(app: ISApplication, worker: Class<*>, state: WorkInfo.State): WorkInfo {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val work = WorkManager.getInstance(app).getWorkInfosByTag(worker.name).get().single()
            // On timeout the work is returned in whatever state it has, so callers that care must
            // assert the state themselves.
            if (work.state == state || System.currentTimeMillis() > end) return work
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun uploadsTheMergedLogsWithTheComment() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it, and a signed-in shopper; then the
        // graph rebuilt on them, as AppStartTest does.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        // The env type and URL are each set both in memory and in saved settings, so a graph built
        // later finds the local server.
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        // The token's two time values are now and now plus 3,600,000 ms, one hour later, so it
        // stays unexpired for the whole test.
        ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java).tokenStoreImplProvider.get().token =
            AccessToken(System.currentTimeMillis(), "token", System.currentTimeMillis() + 3_600_000, "bearer")
        app.logout()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // A log file on disk, where the disk logger keeps them.
        File(app.filesDir, "logs").apply { mkdirs() }.resolve("log_1.txt").writeText("a log line\n")

        // The label given here must come back in the posted body as [PushNotification], which the
        // last assertion checks.
        graph.diskLogUploaderImpl().upload("PushNotification")
        // Idling lets the uploader's main-thread work enqueue the merger before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The merger is started once it is enqueued. The test then waits for it to succeed before
        // looking for the upload work.
        runJob(app, awaitWork(app, ISDiskLogMergerWorker::class.java, WorkInfo.State.ENQUEUED))
        awaitWork(app, ISDiskLogMergerWorker::class.java, WorkInfo.State.SUCCEEDED)
        val upload = awaitWork(app, ISDiskLogUploadWorker::class.java, WorkInfo.State.ENQUEUED)
        // awaitWork can return in another state on timeout, so the state is asserted before the
        // job is run.
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
        runJob(app, upload)

        val done = awaitWork(app, ISDiskLogUploadWorker::class.java, WorkInfo.State.SUCCEEDED)
        // Only the first 40 characters of each request are printed, enough to show the method and
        // path without dumping the zip.
        println("ISDiskLogUploadWorker: $done after ${done.runAttemptCount} runs; the backend was asked ${requests.map { it.take(40) }}")
        assertEquals(WorkInfo.State.SUCCEEDED, done.state)
        // singleOrNull demands exactly one post to the bug report path. A second post, for example
        // from a retry, would fail here.
        val posted = requests.singleOrNull { it.startsWith("POST /bug_reports.json") }
        assertTrue("the bug report is posted: ${requests.map { it.take(40) }}", posted != null)
        // The comment appears bracketed with the uploader's label, and the zip's file name appears
        // in the body.
        assertTrue("it carries the comment and the zip", "[PushNotification]" in posted!! && "client_logs.zip" in posted)
    }
}
