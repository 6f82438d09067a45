package com.instacart.telvaren.v2.navigation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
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
 * A deep link that no registry knows: the deep-link activity broadcasts its failure, and the
 * fallback handler that the application registers opens the home screen afresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class DeeplinkFallbackHandlerTest {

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
    fun opensHomeForALinkNobodyHandles() {
        val app = RuntimeEnvironment.getApplication()
        // LocalBroadcastManager keeps one instance per process, bound to the first application a test
        // run made; the application registers its handler again (as it does on logout) on one bound to it.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        (app as ISApplication).initDeepLinkReceiver()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("telvaren://no_such_screen"))
        Robolectric.buildActivity(AppDeeplinkActivity::class.java, link).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        println("DeeplinkFallbackHandler: started ${started.map { it.component?.className }}")
        val home = started.single { it.component?.className == ISHomeActivity::class.java.name }
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
        assertTrue(started.none { it.component?.className == AppDeeplinkActivity::class.java.name })
    }
}
