package com.instacart.telvaren.v2

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.common.util.concurrent.Futures
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.job.truetime.workers.ISTrueTimeWorker
import com.instacart.telvaren.v2.util.ISDiskLogMergerWorker
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The workers are built by the WorkManager that ISApplication initializes (its configuration's
 * worker factory, as WorkManager builds a worker for a request) and run there, injected from the graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class WorkerFactoryTest {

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
        resetWorkManager()
    }

    /** The worker the application's WorkManager factory makes for the class, with parameters as WorkManager gives them. */
    private fun build(app: Context, workerClass: Class<out ListenableWorker>): ListenableWorker {
        val workManager = WorkManagerImpl.getInstance(app)
        val configuration = workManager.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            configuration.executor, Dispatchers.Default, workManager.workTaskExecutor, configuration.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        return configuration.workerFactory.createWorkerWithDefaultFallback(app, workerClass.name, params)
    }

    @Test
    fun diskLogMergerWorkerZipsTheLogs() {
        val app = RuntimeEnvironment.getApplication()
        val logs = File(app.filesDir, "logs").apply { mkdirs() }
        File(logs, "a.log").apply { writeText("first"); setLastModified(1_000L) }
        File(logs, "b.log.gz").apply {
            GZIPOutputStream(outputStream()).use { it.write("second".toByteArray()) }
            setLastModified(2_000L)
        }

        val worker = build(app, ISDiskLogMergerWorker::class.java)
        assertTrue(worker is ISDiskLogMergerWorker)
        val result = worker.startWork().get(30, TimeUnit.SECONDS)

        assertTrue("$result", result is ListenableWorker.Result.Success)
        val zip = File(result.outputData.getString("merged_file_path")!!)
        val text = ZipFile(zip).use { z -> z.getInputStream(z.getEntry("logcat_logs.txt")).reader().readText() }
        // The app's own disk log (app_logs.txt, written since its start) is the newest file and follows.
        assertTrue(text, text.startsWith("first" + System.lineSeparator() + "second"))
    }

    @Test
    fun trueTimeWorkerRunsOffline() {
        val app = RuntimeEnvironment.getApplication()
        // No network: the syncer skips its NTP request, so nothing leaves the machine.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).clearAllNetworks()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        val worker = build(app, ISTrueTimeWorker::class.java)
        assertTrue(worker is ISTrueTimeWorker)
        val result = worker.startWork().get(30, TimeUnit.SECONDS)

        assertTrue("$result", result is ListenableWorker.Result.Success)
        assertTrue((worker as ISTrueTimeWorker).offlineApi.isOffline)
    }
}
