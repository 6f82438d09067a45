package com.instacart.shopper.location

import android.app.job.JobParameters
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.PersistableBundle
import androidx.work.impl.background.systemjob.SystemJobService
import android.net.Uri
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.data.auth.AccessToken
import com.instacart.shopper.data.driver.ISDriver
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
 * A signed-in shopper's location manager schedules the hourly poll; WorkManager runs
 * PollNeedsLocationWorker, which asks the server whether location is needed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class PollNeedsLocationWorkerTest {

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

    @Test
    fun pollsTheServerForTheLocationNeed() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it, and a signed-in shopper; then the
        // graph rebuilt on them, as AppStartTest does.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java).tokenStoreImplProvider.get().token =
            AccessToken(System.currentTimeMillis(), "token", System.currentTimeMillis() + 3_600_000, "bearer")
        app.logout()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // The shopper's record, as the driver fetch stores it.
        graph.iSDriverRepoApiImplProvider.get().dao.updateDriver(ISDriver(id = 1L)).blockingAwait()

        // The location manager, as the graph builds it, schedules the poll for the signed-in shopper.
        graph.locationUploadManager()
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("poll_needs_location").get().single()
        assertTrue(PollNeedsLocationWorker::class.java.name in work.tags)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // The system runs the job that WorkManager scheduled for the work (its extras name the work
        // and its generation) in WorkManager's job service, with the network up.
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            putBoolean("EXTRA_IS_PERIODIC", true)
        }
        // Nothing else asks: the app is not in the foreground.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(requests.none { it.endsWith("NeedsTracking") })
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        val asked = System.currentTimeMillis() + 20_000
        while (requests.none { it.endsWith("NeedsTracking") } && System.currentTimeMillis() < asked) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("PollNeedsLocationWorker: the backend was asked $requests")
        assertTrue("the server is asked whether location is needed: $requests", requests.any { it.endsWith("NeedsTracking") })
    }
}
