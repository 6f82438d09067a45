package com.instacart.shopper.workers

import android.app.job.JobParameters
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The application queues the daily DbCleanupWorker at start; when WorkManager's job runs it, the
 * receipt files older than two days are deleted and newer ones kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class DbCleanupWorkerTest {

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
    fun deletesReceiptFilesOlderThanTwoDays() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        // ISApplication.onCreate queued the daily cleanup.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("db_cleanup").get().single()
        assertTrue(DbCleanupWorker::class.java.name in work.tags)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Receipts on disk: one from three days ago, one from today.
        val receipts = app.getDir("receipts", Context.MODE_PRIVATE)
        val old = File(receipts, "old.jpg").apply { writeText("old"); setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)) }
        val recent = File(receipts, "recent.jpg").apply { writeText("recent") }

        // The system's part: the initial delay passes (the work was queued a day ago), the device
        // charges, and JobScheduler starts WorkManager's job for the work.
        thread {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
                .setLastEnqueueTime(work.id.toString(), System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        }.join()
        val extras = PersistableBundle().apply {
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
            putBoolean("EXTRA_IS_PERIODIC", true)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        val end = System.currentTimeMillis() + 20_000
        while (old.exists() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("DbCleanupWorker: receipts left ${receipts.list()?.toList()}")
        assertFalse("the receipt older than two days is deleted", old.exists())
        assertTrue("the recent receipt is kept", recent.exists())
    }
}
