package com.instacart.telvaren.v2.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.instacart.shopper.login.landing.LoginLandingActivity
import com.instacart.shopper.profile.ISProfileActivity
import com.instacart.shopper.settings.impl.SettingsActivity
import com.instacart.shopper.splash.screen.SplashActivity
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.dashboard.ISHomeActivity
import com.instacart.telvaren.v2.jobs.support.JobRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.instacart.shopper.account.impl.R as AccountR
import com.instacart.shopper.forgot.password.impl.R as ForgotR
import com.instacart.shopper.login.email.impl.R as EmailR
import com.instacart.shopper.login.landing.impl.R as LandingR
import com.instacart.shopper.login.password.impl.R as PasswordR
import com.instacart.shopper.login.sms.impl.R as SmsR
import com.instacart.shopper.login.utils.R as LoginR
import com.instacart.shopper.settings.impl.R as SettingsR

/**
 * The jobs of area 1 (start, sign-in, sign-up, onboarding, account, settings), each from the
 * program's start on the backend's stand-in with its example seed, as ../shared/jobs/1-start-signin-account.md
 * names them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /** Job 1: signed in, the start asks the tracking choice the shopper's /me offers, saves it and lands on Home. */
    @Test(timeout = 180_000)
    fun job01_startAsksTheTrackingChoiceThenLandsOnHome() = JobRun().use { run ->
        run.state.obj("driver")["privacy_choice_picker"] =
            mutableMapOf("description" to "May we track?", "primary_action_text" to "Track", "secondary_action_text" to "Do not track")
        run.signIn()
        val splash = run.launch(launcher(run))
        sees(run, splash, "Do not track")
        tap(run, splash, "Do not track")
        assertTrue(run.next() is ISHomeActivity)
        assertEquals(true, (run.state.obj("driver")["privacy_choices"] as Map<*, *>)["opted_out"])
        assertEquals(1, run.backend.requests(RPC_OPT_OUT).size)
    }

    /** Job 1's mistake: /me fails (a shopper the stand-in doesn't hold), so a signed-in start routes as if there were no driver: Home. */
    @Test(timeout = 180_000)
    fun job01_failedMeRoutesHomeWhenSignedIn() = JobRun().use { run ->
        run.state.root.remove("driver")
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        assertTrue(run.backend.requests("/me.json").size > 1)
    }

    /** Job 3: a phone that fails the country's check sends nothing; a wrong code keeps the code screen; the right one signs in. */
    @Test(timeout = 180_000)
    fun job03_signInWithPhoneAndTextedCode() = JobRun().use { run ->
        val login = loginScreen(run)
        enter(run, login, run.app.getString(LoginR.string.is_login_phone), "41555")
        tap(run, login, run.app.getString(SmsR.string.is_login_btn))
        sees(run, login, run.app.getString(LoginR.string.is_login_invalid_phone))
        assertTrue(run.backend.requests("/phone_auth/send_code").isEmpty())

        enter(run, login, null, "4155550123")
        tap(run, login, run.app.getString(SmsR.string.is_login_btn))
        sees(run, login, run.app.getString(SmsR.string.is_sms_verification_title))
        val code = run.state.codes.getValue("+14155550123")
        enter(run, login, null, "000000")
        sees(run, login, "That code is not valid")
        enter(run, login, null, code)
        assertTrue(next(run, login) is ISHomeActivity)
        assertEquals(code, run.backend.requests("/phone_auth/verify_code").last().bodyJson()["code"])
    }

    /** Job 4: a short password shows a field error and sends nothing; the seed's password signs in. */
    @Test(timeout = 180_000)
    fun job04_signInWithPhoneAndPassword() = JobRun().use { run ->
        val login = loginScreen(run)
        enter(run, login, run.app.getString(LoginR.string.is_login_phone), "4155550123")
        tap(run, login, run.app.getString(SmsR.string.is_login_with_password))
        val password = run.next()
        enter(run, password, run.app.getString(PasswordR.string.is_login_password), "ab")
        tap(run, password, run.app.getString(PasswordR.string.text_continue))
        sees(run, password, run.app.getString(PasswordR.string.is_login_invalid_password))
        assertTrue(run.backend.requests("/oauth/token.json").isEmpty())
        run.idle(1_000) // the screen takes one tap a second

        enter(run, password, run.app.getString(PasswordR.string.is_login_password), run.state["password"] as String)
        tap(run, password, run.app.getString(PasswordR.string.text_continue))
        assertTrue(next(run, password) is ISHomeActivity)
        val sent = run.backend.requests("/oauth/token.json").single().bodyJson()
        assertEquals("password", sent["grant_type"])
        assertEquals("+14155550123", sent["username"])
    }

    /** Job 5: a malformed email sends nothing; the shopper's email and the code sent to it sign in. */
    @Test(timeout = 180_000)
    fun job05_signInWithEmailAndCode() = JobRun().use { run ->
        val login = loginScreen(run)
        tap(run, login, run.app.getString(SmsR.string.is_login_with_email))
        val email = run.next()
        enter(run, email, null, "dana.example.com")
        tap(run, email, run.app.getString(EmailR.string.enter_email_continue_text))
        sees(run, email, run.app.getString(EmailR.string.enter_email_invalid_email_error))
        assertTrue(run.backend.requests("/email_auth/send_code").isEmpty())

        val address = run.state.obj("driver")["email"] as String
        enter(run, email, null, address)
        tap(run, email, run.app.getString(EmailR.string.enter_email_continue_text))
        sees(run, email, run.app.getString(EmailR.string.enter_otp_title))
        val code = run.state.codes.getValue(address)
        enter(run, email, null, code)
        assertTrue(next(run, email) is ISHomeActivity)
        assertEquals(code, run.backend.requests("/email_auth/verify_code").single().bodyJson()["code"])
    }

    /** Job 6: Submit stays off for a one-letter email; the shopper's email gets a reset link and the success alert names it. */
    @Test(timeout = 180_000)
    fun job06_resetAForgottenPassword() = JobRun().use { run ->
        val login = loginScreen(run)
        enter(run, login, run.app.getString(LoginR.string.is_login_phone), "4155550123")
        tap(run, login, run.app.getString(SmsR.string.is_login_with_password))
        val password = run.next()
        tap(run, password, run.app.getString(PasswordR.string.is_forgot_password))
        val forgot = run.next()
        val submit = run.app.getString(ForgotR.string.button_submit)
        enter(run, forgot, null, "d")
        tap(run, forgot, submit)
        run.idle(500)
        assertTrue(run.backend.requests("/driver/passwords").isEmpty())

        val address = run.state.obj("driver")["email"] as String
        enter(run, forgot, null, address)
        tap(run, forgot, submit)
        run.await { run.dialogTexts().firstOrNull { address in it } ?: run.texts(forgot).firstOrNull { address in it } }
            ?: throw AssertionError("no alert names $address; the screen shows ${run.texts(forgot)} ${run.dialogTexts()}")
        assertEquals(listOf(address), run.state.list("password_resets"))
    }

    /** Job 13: the Account tab's profile link (from the stand-in) opens the profile, which shows the shopper's /me fields. */
    @Test(timeout = 180_000)
    fun job13_viewMyProfile(): Unit = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Profile")
        val profile = run.next()
        assertTrue(profile is ISProfileActivity)
        val driver = run.state.obj("driver")
        sees(run, profile, driver["email"] as String)
        sees(run, profile, driver["first_name"] as String)
    }

    /** Job 17: the Account tab's Settings link opens Settings with its rows; clearing the batch state asks first. */
    @Test(timeout = 180_000)
    fun job17_useSettings(): Unit = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Settings")
        val settings = run.next()
        assertTrue(settings is SettingsActivity)
        sees(run, settings, run.app.getString(SettingsR.string.text_logout))
        tap(run, settings, run.app.getString(SettingsR.string.is_settings_nukeBtn))
        run.awaitDialogText(run.app.getString(SettingsR.string.is_settings_confirmNuke_title))
    }

    /** Job 18: the Account tab's Logout revokes the stored refresh token and lands on the login landing, signed out. */
    @Test(timeout = 180_000)
    fun job18_logOut() = JobRun().use { run ->
        val home = accountTab(run)
        val refresh = run.state.list("refresh_tokens").single()
        tap(run, home, run.app.getString(AccountR.string.logout))
        assertTrue(next(run, home) is LoginLandingActivity)
        assertEquals(refresh, run.backend.requests("/oauth/revoke").single().bodyJson()["token"])
        assertTrue(run.state.list("refresh_tokens").isEmpty())
        assertEquals(null, run.app.authenticationRepoApi.tokenStore.token)
    }

    /** Lays out the screen's compositions (after typing into a focused field they wait for a draw under the paused frames). */
    private fun relayout(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) for (i in 0 until view.childCount) relayout(view.getChildAt(i))
    }

    /** Waits until the screen shows [text], as JobRun.awaitText, laid out first. */
    private fun sees(run: JobRun, activity: Activity, text: String): String =
        run.await(15_000) { relayout(activity.window.decorView); run.texts(activity).firstOrNull { it.contains(text) } }
            ?: throw AssertionError("${activity.javaClass.simpleName} doesn't show \"$text\"; it shows ${run.texts(activity)}; the stand-in got ${run.backend.requests}")

    private fun tap(run: JobRun, activity: Activity, text: String) {
        sees(run, activity, text)
        run.click(activity, text)
    }

    private fun enter(run: JobRun, activity: Activity, field: String?, text: String) {
        relayout(activity.window.decorView)
        run.type(activity, field, text)
        relayout(activity.window.decorView)
    }

    /** The next screen the app starts from [from]; fails with what [from] shows and what the stand-in got. */
    private fun next(run: JobRun, from: Activity, timeoutMs: Long = 30_000): Activity {
        val intent = run.awaitStarted(timeoutMs)
        if (intent == null) {
            relayout(from.window.decorView)
            throw AssertionError("${from.javaClass.simpleName} started no screen; it shows ${run.texts(from)}; the stand-in got ${run.backend.requests.map { "$it ${it.text.take(300)}" }}")
        }
        return run.settle(run.launch(intent))
    }

    private fun launcher(run: JobRun) =
        Intent(Intent.ACTION_MAIN).setClass(run.app, SplashActivity::class.java).addCategory(Intent.CATEGORY_LAUNCHER)

    /** Signed in: the start's Home, on its Account tab. */
    private fun accountTab(run: JobRun): Activity {
        run.signIn()
        val home = run.start()
        assertTrue(home is ISHomeActivity)
        // the tab shows its name as its content description
        val tab = run.app.getString(AccountR.string.account)
        checkNotNull(run.await { runCatching { run.click(home, tab) }.getOrNull() }) { "no Account tab; home shows ${run.texts(home)}" }
        return home
    }

    /** Signed out: the start's login landing, then its "Log in" (LoginActivity). */
    private fun loginScreen(run: JobRun): Activity {
        val landing = run.start()
        assertTrue(landing is LoginLandingActivity)
        tap(run, landing, run.app.getString(LandingR.string.is_landing_login))
        return run.next()
    }

    private companion object {
        const val RPC_OPT_OUT =
            "/instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesService/UpdateOptOutPrivacyPreference"
    }
}
