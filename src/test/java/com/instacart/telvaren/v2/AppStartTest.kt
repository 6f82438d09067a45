package com.instacart.telvaren.v2

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import android.view.ViewGroup
import backend.State
import com.instacart.shopper.login.landing.LoginLandingActivity
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.login.sms.LoginActivity
import com.instacart.shopper.splash.screen.SplashActivity
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.telvaren.v2.jobs.support.JobRun
import com.instacart.telvaren.v2.navigation.AppDeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.login.landing.impl.R as LandingR
import com.instacart.shopper.login.sms.impl.R as SmsR
import com.instacart.shopper.login.utils.R as LoginR

/**
 * The program's start on the backend's stand-in (stubs/backend) with its example seed:
 * ISApplication builds the graph and injects itself, SplashActivity opens in an attached window
 * and routes where its own code decides (nobody is signed in: to the login landing, through the
 * deep-link activity); then the shopper signs in with their phone and the texted code (the code
 * the stand-in made), and the splash routes to Home, which shows the seed's shopper. Run alone
 * (see the README) it prints what each screen shows and saves screenshots to app/target/
 * (start-screenshot.png, start-login-screenshot.png, start-code-screenshot.png,
 * start-home-screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test(timeout = 240_000)
    fun startsSignedOutOnTheLoginLandingThenSignsInWithPhoneAndCodeToHome() = JobRun(backend.Backend.exampleSeed()).use { run ->
        val app = run.app
        val splash = run.launch(Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java).addCategory(Intent.CATEGORY_LAUNCHER))
        val begin = System.nanoTime()
        val next = run.awaitStarted(60_000)
        println("start: routed after ${(System.nanoTime() - begin) / 1_000_000} ms")
        println("start: ${app.javaClass.simpleName} -> ${splash.javaClass.simpleName}; the screen shows ${run.texts(splash)}")
        println("start: next screen ${next?.component?.className} (${next?.dataString})")
        screenshot(run, splash, "start-screenshot.png")

        // Both are lateinit fields that only the graph's inject sets.
        assertNotNull(app.configuration)
        assertNotNull((splash as SplashActivity).intentProvider)
        assertNotNull("the splash routes to a next screen", next)
        assertEquals(AppDeeplinkActivity::class.java.name, next!!.component?.className)
        assertEquals("telvaren://login_landing", next.dataString)
        assertEquals(LoginLandingRoute::class.java.name, next.getStringExtra("route_class"))
        assertTrue(splash.isFinishing)

        // The login landing, as its deep link opens it, starts on its composition.
        val landing = run.settle(run.launch(next))
        val logIn = app.getString(LandingR.string.is_landing_login)
        run.awaitText(landing, logIn)
        val content = landing.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        println("start: the login screen shows ${run.texts(landing)} (${content?.javaClass?.simpleName})")
        screenshot(run, landing, "start-login-screenshot.png")
        assertTrue(landing is LoginLandingActivity && content is ComposeView)

        // Sign-in with the phone and the texted code.
        run.click(landing, logIn)
        val login = run.next()
        assertTrue(login is LoginActivity)
        run.type(login, app.getString(LoginR.string.is_login_phone), "4155550123")
        run.click(login, app.getString(SmsR.string.is_login_btn))
        run.awaitText(login, app.getString(SmsR.string.is_sms_verification_title))
        val code = checkNotNull(run.await { run.state.codes["+14155550123"] }) { "the stand-in got no code request" }
        println("start: typed 4155550123; the code screen shows ${run.texts(login)}; the stand-in's code is $code")
        screenshot(run, login, "start-code-screenshot.png")
        run.type(login, null, code)

        val home = run.next(60_000)
        val shopper = run.state.obj("driver")
        run.awaitText(home, shopper["full_name"] as String)
        println("start: signed in; ${home.javaClass.simpleName} shows ${run.texts(home)}")
        screenshot(run, home, "start-home-screenshot.png")
        assertTrue(home is ISHomeActivity)
        val token = run.backend.requests("/oauth/token.json", "POST").single().bodyJson()
        assertEquals("assertion", token["grant_type"])
        val me = run.backend.requests("/me.json", "GET").last()
        assertTrue(State.text(me.header("Authorization")).orEmpty().endsWith(run.state.list("tokens").first() as String))
    }

    private fun screenshot(run: JobRun, activity: Activity, name: String) {
        val file = run.screenshot(activity, name)
        println("start: screenshot ${file.path} (${activity.window.decorView.width}x${activity.window.decorView.height})")
    }
}
