/*
 * Runs BatchNudgeWorker through WorkManager's job service inside the Robolectric application and
 * checks the notification it posts. First, batch 42 is stored locally in the picking state. The
 * worker api then enqueues a pull nudge for it as the unique work "batch_nudge". The test starts
 * that work's job by hand, then polls the notification shadow until something is posted or twenty
 * seconds pass. The notification's title and text must match the push data's title and message.
 */
package com.instacart.shopper.batch_nudge.worker

import android.app.NotificationManager
import android.app.job.JobParameters
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.os.PersistableBundle
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkManager
import androidx.work.impl.background.systemjob.SystemJobService
import com.instacart.shopper.api.batch.BatchNudgePushData
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.batch.ISWorkflow.ISWorkflowState
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A nudge push for a batch the shopper is picking is handed to WorkManager by the worker api;
 * WorkManager runs BatchNudgeWorker, which, with the app in the background, shows the nudge's
 * notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class BatchNudgeWorkerTest {

    /** The process-wide state the application sets, as in ScreensOpenTest. */
    @After
    fun resetProcessState() {
        // Static RxJava hooks, components and log trees outlive each test's application, so they
        // are cleared after every test.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        // The tree list and its array copy are emptied together under the list's lock.
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
        com.instacart.telvaren.v2.resetWorkManager()
    }

    @Test
    fun showsTheNudgeNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The application's graph, through which the test reaches the batch repo and the worker
        // api.
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // Batch 42, with delivery 7, is being picked.
        graph.iSBatchRepoApiImplProvider.get().updateLocally(ISBatch(id = 42L, workflow = ISWorkflow(null, ISWorkflowState.picking),
            orderDeliveries = listOf(ISOrderDelivery(id = 7L)))).blockingAwait()

        // The nudge push of batch 42 is handed to WorkManager.
        graph.batchNudgeWorkerApi().enqueuePullNudge(42L, BatchNudgeType.PICKING_SECOND,
            BatchNudgePushData(7L, "Still picking?", "Report any issue", "Sheet title", "Sheet message", "nudge-1")).blockingAwait()
        // Idling lets main-thread work posted by the enqueue settle before the work is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one work under the unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("batch_nudge").get().single()

        // The system runs the job WorkManager scheduled for the work.
        val extras = PersistableBundle().apply {
            // The id and generation in the extras tell the job service which work to run.
            putString("EXTRA_WORK_SPEC_ID", work.id.toString())
            putInt("EXTRA_WORK_SPEC_GENERATION", work.generation)
        }
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetwork
        // The job service is built directly and started by hand instead of through the system
        // scheduler.
        val jobService = Robolectric.buildService(SystemJobService::class.java).create().get()
        jobService.onStartJob(JobParameters(null, "androidx.work.systemjobscheduler", 1, extras, Bundle(), null, 0, false, false, false, null, null, network))

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The worker runs asynchronously, so the loop idles the main looper and sleeps 50 ms
        // between checks until a notification appears or twenty seconds pass.
        val end = System.currentTimeMillis() + 20_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // singleOrNull gives null when no notification is posted, or more than one. The asserts
        // below then fail on the title with a clear mismatch instead of throwing.
        val shown = notifications.allNotifications.singleOrNull()
        assertEquals("Still picking?", shown?.extras?.getString(NotificationCompat.EXTRA_TITLE))
        // EXTRA_TEXT is read as a CharSequence and converted, so the comparison holds even if the
        // text was stored in a non-String form.
        assertEquals("Report any issue", shown?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString())
    }
}
