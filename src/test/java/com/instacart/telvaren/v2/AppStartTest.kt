package com.instacart.telvaren.v2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import com.instacart.shopper.common.ShoppingConfiguration.EnvType
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.login.landing.LoginLandingActivity
import com.instacart.shopper.login.landing.LoginLandingDeepLinks
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.splash.screen.SplashActivity
import com.instacart.telvaren.v2.navigation.AppDeeplinkActivity
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The program's start: ISApplication builds the graph and injects itself, SplashActivity opens in
 * an attached window and routes where its own code decides (nobody is signed in: to the login
 * screen, through the deep-link activity), and the login screen opens on its composition. Run
 * alone (see the README) it prints what each screen shows and where the splash routes, and saves
 * screenshots to app/target/start-screenshot.png and app/target/start-login-screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    /** The backend's stand-in on 127.0.0.1: the splash waits on /we (the app features). */
    private val backend = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/we") """{"data":{}}""".toByteArray() else ByteArray(0)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body.isEmpty()) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * The application sets process-wide state (Rx's main-thread scheduler and error handler, the
     * planted log trees, the graph in the component holder); the next tests run without it.
     */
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
        // WorkManager's process-wide instance, which the next application initializes again
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance")
            .apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test(timeout = 120_000)
    fun startsTheApplicationAndOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as ISApplication
        // The base-URL setting, as the server switcher sets it, then the graph rebuilt on it.
        val apiUri = Uri.parse("http://127.0.0.1:${backend.address.port}/")
        app.configuration.apply {
            envType = EnvType.CUSTOM
            saveEnvType(EnvType.CUSTOM)
            customShopperApiUri = apiUri
            prefs.edit().putString("custom_shopper_api_url", apiUri.toString()).commit()
        }
        app.logout()

        // Frames come only as the clock moves: the splash holds its first frame back (its
        // keep-on-screen condition) until the next screen replaces it, which would keep idle() busy.
        ShadowChoreographer.setPaused(true)
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        val begin = System.nanoTime()
        val next = awaitStartedActivity(splash, Duration.ofSeconds(60))
        println("start: routed after ${(System.nanoTime() - begin) / 1_000_000} ms")
        println("start: ${app.javaClass.simpleName} -> ${splash.javaClass.simpleName}; the screen shows ${texts(splash)}")
        println("start: next screen ${next?.component?.className} (${next?.dataString})")
        screenshot(splash, "start-screenshot.png")

        // Both are lateinit fields that only the graph's inject sets.
        assertNotNull(app.configuration)
        assertNotNull(splash.intentProvider)
        assertNotNull("the splash routes to a next screen", next)
        assertEquals(AppDeeplinkActivity::class.java.name, next!!.component?.className)
        assertEquals("telvaren://login_landing", next.dataString)
        assertTrue(splash.isFinishing)
        assertEquals(LoginLandingRoute::class.java.name, next.getStringExtra("route_class"))
        splashController.pause().stop().destroy()

        // The login screen, as its deep link opens it, starts on its composition.
        val loginScreen = Robolectric.buildActivity(LoginLandingActivity::class.java, LoginLandingDeepLinks.loginLanding(app)).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) }
        val content = loginScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val loginTexts = texts(loginScreen)
        println("start: the login screen shows $loginTexts (${content?.javaClass?.simpleName})")
        screenshot(loginScreen, "start-login-screenshot.png")
        assertEquals(Lifecycle.State.RESUMED, loginScreen.lifecycle.currentState)
        assertTrue("the login screen sets its composition", content is ComposeView && loginTexts.isNotEmpty())
    }

    /** Runs the main looper (and lets the background work answer) until the activity starts another. */
    private fun awaitStartedActivity(activity: Activity, limit: Duration): Intent? {
        val end = System.nanoTime() + limit.toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", name).absoluteFile.apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screenshot ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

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
