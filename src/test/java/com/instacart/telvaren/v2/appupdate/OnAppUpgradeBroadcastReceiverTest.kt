package com.instacart.telvaren.v2.appupdate

import android.content.Intent
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISApplication
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The system tells the app that it was upgraded: the receiver posts the upgrade's fatal-error event,
 * and the application clears what the old version had queued (here an orientation completion waiting
 * to be posted) and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class OnAppUpgradeBroadcastReceiverTest {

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
    fun clearsQueuedWorkOnUpgrade() {
        val app = RuntimeEnvironment.getApplication()
        val graph = ComponentHolder.requireComponent(DaggerISAppComponent.ISAppComponentImpl::class.java)
        // An orientation completion queued by the old version, waiting for the network.
        val queued = graph.bindOrientationCompletedRepoApiProvider.get().markOrientationCompleted("welcome", Date()).test()
        val saved = System.currentTimeMillis() + 10_000
        while (!queued.await(50, java.util.concurrent.TimeUnit.MILLISECONDS) && System.currentTimeMillis() < saved) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        queued.assertComplete()
        val workManager = WorkManager.getInstance(app)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("orientation_save_operations").get().single().state)

        // The system's broadcast to the upgraded package.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        val end = System.currentTimeMillis() + 10_000
        while (workManager.getWorkInfosForUniqueWork("orientation_save_operations").get().single().state != WorkInfo.State.CANCELLED
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("OnAppUpgradeBroadcastReceiver: toast ${ShadowToast.getTextOfLatestToast()}")
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("orientation_save_operations").get().single().state)
        assertEquals("clearing tape job queue OnAppUpgradeBroadcastReceiver", ShadowToast.getTextOfLatestToast())
    }
}
