package com.instacart.shopper.batch_nudge.alarm

import android.app.AlarmManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.instacart.shopper.batch_nudge.worker.BatchNudgeWorker
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The nudge repo's alarm goes off: the system sends its pending intent to BatchNudgeReceiver,
 * which hands the nudge of that type for that batch to WorkManager as the "batch_nudge" work.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class BatchNudgeReceiverTest {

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
    fun theAlarmEnqueuesTheNudgeWork() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // The repo schedules the second picking nudge of batch 42 through its alarm.
        val alarms = graph.batchNudgeRepoImplProvider.get().alarmManager
        ScheduleBatchNudgeAlarm(alarms, 90, 42L, BatchNudgeType.PICKING_SECOND).get()
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!

        // The alarm goes off: the system sends its pending intent.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("batch_nudge").get().single()
        assertTrue(BatchNudgeWorker::class.java.name in work.tags)
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The work's input, read off the main thread as WorkManager's database requires.
        val input = Executors.newSingleThreadExecutor().submit<androidx.work.Data> {
            androidx.work.impl.WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }.get()
        assertEquals(42L, input.getLong("batch_id", -1L))
        assertEquals("PICKING_SECOND", input.getString("type"))
    }
}
