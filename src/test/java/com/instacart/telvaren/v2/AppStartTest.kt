package com.instacart.telvaren.v2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.splash.screen.SplashActivity
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start: ISApplication builds the graph and injects itself, then SplashActivity is
 * created, started and resumed with what the graph injects. Run alone (see the README) it prints
 * what the screen shows and the next screen it asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class AppStartTest {

    /**
     * The application sets process-wide state (Rx's main-thread scheduler and error handler, the
     * planted log trees, the graph in the component holder); the next tests run without it.
     */
    @After
    fun resetProcessState() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        ComponentHolder.components.clear()
        synchronized(Timber.FOREST) {
            Timber.FOREST.clear()
            Timber.forestAsArray = Timber.TREE_ARRAY_EMPTY
        }
    }

    @Test
    fun startsTheApplicationAndOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        val activity = Robolectric.buildActivity(SplashActivity::class.java)
            .create().start().postCreate(null).resume().get()
        shadowOf(Looper.getMainLooper()).idle()

        val shown = mutableListOf<String>()
        collect(activity.window.decorView, shown)
        println("start: ${app.javaClass.simpleName} -> ${activity.javaClass.simpleName}; the screen shows $shown")
        println("start: next screen ${shadowOf(activity).nextStartedActivity?.component?.className}")

        // Both are lateinit fields that only the graph's inject sets.
        assertNotNull(app.configuration)
        assertNotNull(activity.intentProvider)
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun texts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { texts(it, out) }
    }
}
