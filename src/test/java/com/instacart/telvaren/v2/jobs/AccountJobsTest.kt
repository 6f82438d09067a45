package com.instacart.telvaren.v2.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import com.instacart.shopper.create.account.CreateAccountActivity
import com.instacart.shopper.diagnostic.tool.DiagnosticToolActivity
import com.instacart.shopper.internaltools.InternalToolsActivity
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationClientImpl
import com.jakewharton.rxrelay3.BehaviorRelay
import instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolRequest
import com.telvaren.onboarding.ui.OnboardingActivityImpl
import com.instacart.shopper.onboarding.comeback.promotion.ComebackPromoFunnelRoute
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelActivity
import com.instacart.shopper.onboarding.vehicle.modality.ModalityPickerActivity
import com.instacart.shopper.onboarding.vehicle.modality.ModalitySelectionRoute
import com.instacart.shopper.onboarding.vm.provision.OnboardingVmProvisionRoute
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroActivity
import com.instacart.shopper.onboarding.walkthrough.WalkthroughActivity
import com.instacart.shopper.login.landing.LoginLandingActivity
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.permissions.ISPermissionsActivity
import com.instacart.shopper.login.phone_change.PhoneNumberChangeActivity
import com.instacart.shopper.login.sms.LoginActivity
import com.instacart.shopper.profile.ProfileDeepLinks
import com.instacart.shopper.profile.address.EditAddressRedesignActivity
import com.instacart.shopper.profile.address.ISEditAddressActivity
import com.instacart.shopper.profile.edit.EditProfileFieldActivity
import com.instacart.shopper.profile.ISProfileActivity
import com.instacart.shopper.profile.photo.ISChangeProfilePhotoActivity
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
import com.instacart.shopper.app.health.impl.R as HealthR
import com.instacart.shopper.app_ratings.R as RatingsR
import com.instacart.shopper.consent.support.impl.R as ConsentR
import com.instacart.shopper.create.account.R as SignUpLinkR
import com.instacart.shopper.create.account.impl.R as SignUpR
import com.instacart.shopper.diagnostic.tool.impl.R as DiagnosticR
import com.instacart.shopper.forgot.password.impl.R as ForgotR
import com.instacart.shopper.internaltools.impl.R as ToolsR
import com.instacart.shopper.login.email.impl.R as EmailR
import com.instacart.shopper.login.landing.impl.R as LandingR
import com.instacart.shopper.login.password.impl.R as PasswordR
import com.instacart.shopper.login.phone.number.change.impl.R as PhoneChangeR
import com.instacart.shopper.login.sms.impl.R as SmsR
import com.instacart.shopper.login.utils.R as LoginR
import com.instacart.shopper.permissions.impl.R as PermissionsR
import com.instacart.shopper.profile.impl.R as ProfileR
import com.instacart.shopper.security.impl.R as SecurityR
import com.instacart.shopper.settings.impl.R as SettingsR
import com.telvaren.coreui.R as CoreUiR
import com.telvaren.onboarding.R as OnboardingR
import org.robolectric.Shadows.shadowOf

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

    /**
     * Job 2: the Account tab's consent link opens the preferences with their category cards. Save
     * with nothing selected stores a full rejection (only the strictly necessary category) and
     * closes the screen; opened again, switching analytics on and saving stores both.
     */
    @Test(timeout = 180_000)
    fun job02_changeConsentPreferences() = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Consent")
        val consent = run.next()
        val analytics = run.app.getString(ConsentR.string.consent_category_analytics_title)
        sees(run, consent, run.app.getString(ConsentR.string.consent_category_essential_title))
        sees(run, consent, analytics)
        val save = run.app.getString(ConsentR.string.consent_preferences_save_button_label)
        tap(run, consent, save)
        assertTrue(run.await { consent.isFinishing.takeIf { it } } == true)
        val prefs = run.graph().preferenceStoreRouletteWrapperProvider.get()
        assertEquals(setOf("1"), prefs.getStringSet("consented_categories", null))

        tap(run, home, "Consent")
        val again = run.next()
        sees(run, again, analytics)
        run.clickBeside(again, analytics)
        tap(run, again, save)
        assertTrue(run.await { again.isFinishing.takeIf { it } } == true)
        assertEquals(setOf("1", "2"), prefs.getStringSet("consented_categories", null))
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

    /**
     * Job 4: a short password shows a field error and sends nothing; a wrong one shows the
     * stand-in's error message; the seed's password signs in.
     */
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

        enter(run, password, run.app.getString(PasswordR.string.is_login_password), "not-the-password")
        tap(run, password, run.app.getString(PasswordR.string.text_continue))
        sees(run, password, "The credentials are not valid")
        run.idle(1_000)

        enter(run, password, run.app.getString(PasswordR.string.is_login_password), run.state["password"] as String)
        tap(run, password, run.app.getString(PasswordR.string.text_continue))
        assertTrue(next(run, password) is ISHomeActivity)
        assertEquals(2, run.backend.requests("/oauth/token.json").size)
        val sent = run.backend.requests("/oauth/token.json").last().bodyJson()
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

    /**
     * Job 6: Submit stays off for "d" or "ab" (not emails); an email the stand-in holds no account for
     * gets the "enter your email" alert with Contact support; the shopper's email gets a reset
     * link and the success alert names it.
     */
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
        enter(run, forgot, null, "ab")
        tap(run, forgot, submit)
        assertEquals(null, run.await(2_000) { run.backend.requests("/driver/passwords").firstOrNull() })

        enter(run, forgot, null, "someone@example.com")
        tap(run, forgot, submit)
        val support = run.app.getString(ForgotR.string.text_contact_support)
        run.await { (run.dialogTexts() + run.texts(forgot)).firstOrNull { support in it } }
            ?: throw AssertionError("no \"$support\" alert; the screen shows ${run.texts(forgot)} ${run.dialogTexts()}")
        assertTrue(run.state.list("password_resets").isEmpty())
        val okay = run.app.getString(com.instacart.shopper.core.utils.android.R.string.okay)
        if (run.dialogTexts().any { okay in it }) run.clickDialog(okay) else run.click(forgot, okay)

        val address = run.state.obj("driver")["email"] as String
        enter(run, forgot, null, address)
        tap(run, forgot, submit)
        run.await { run.dialogTexts().firstOrNull { address in it } ?: run.texts(forgot).firstOrNull { address in it } }
            ?: throw AssertionError("no alert names $address; the screen shows ${run.texts(forgot)} ${run.dialogTexts()}")
        assertEquals(listOf(address), run.state.list("password_resets"))
    }

    /**
     * Job 10: a shopper whose onboarding isn't complete starts into onboarding (its split is on
     * the device); the stand-in's first step (the overview) shows, its button posts the step, and
     * the next step (the walkthrough) opens.
     */
    @Test(timeout = 180_000)
    fun job10_completeTheOnboardingChecklist(): Unit = JobRun().use { run ->
        run.state.obj("driver")["in_app_onboarding_complete"] = false
        shadowOf(run.app.packageManager).getInternalMutablePackageInfo(run.app.packageName).splitNames = arrayOf("onboarding")
        run.signIn()
        val onboarding = run.start()
        assertTrue("the start opened ${onboarding.javaClass.simpleName}", onboarding is OnboardingActivityImpl)
        clickIn(run, checkNotNull(run.await { onboarding.findViewById<View>(OnboardingR.id.is_onboardingFragmentIntro_button) }) { "no overview step shows: ${run.texts(onboarding)}" })
        assertTrue(next(run, onboarding) is WalkthroughActivity)
        assertEquals("onboarding_overview", run.backend.requests("/sign_up/step", "POST").single().bodyJson()["step"])
    }

    /**
     * Job 10's email change (telvaren://change_email): with no confirmation, then a differing one,
     * Save shows the field errors and sends nothing; matching addresses are saved with PATCH
     * /sign_up/update_email and the screen closes.
     */
    @Test(timeout = 180_000)
    fun job10_changeTheSignUpEmail(): Unit = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val screen = run.open("telvaren://change_email")
        fun field(index: Int) = checkNotNull(run.await { views(screen.window.decorView).filterIsInstance<EditText>().toList().getOrNull(index) }) { "no field $index: ${run.texts(screen)}" }
        val save = screen.findViewById<View>(OnboardingR.id.update_email_save)
        field(0).setText("dana.new@example.com")
        clickIn(run, save)
        sees(run, screen, run.app.getString(OnboardingR.string.onboarding_updateEmail_error_missingField))
        field(1).setText("dana.old@example.com")
        clickIn(run, save)
        sees(run, screen, run.app.getString(OnboardingR.string.onboarding_updateEmail_error_mismatch))
        assertTrue(run.backend.requests("/sign_up/update_email").isEmpty())

        field(1).setText("dana.new@example.com")
        clickIn(run, save)
        assertTrue(run.await { screen.isFinishing.takeIf { it } } == true)
        assertEquals("dana.new@example.com", run.backend.requests("/sign_up/update_email").single().bodyJson()["email"])
        assertEquals("dana.new@example.com", run.state.obj("driver")["email"])
    }

    /** Job 10's email change: a keystroke while the save's PATCH is on its way doesn't drop the save; its answer closes the screen. */
    @Test(timeout = 180_000)
    fun job10_typingWhileTheEmailSavesStillClosesTheScreen(): Unit = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val screen = run.open("telvaren://change_email")
        fun field(index: Int) = checkNotNull(run.await { views(screen.window.decorView).filterIsInstance<EditText>().toList().getOrNull(index) }) { "no field $index: ${run.texts(screen)}" }
        field(0).setText("dana.new@example.com")
        field(1).setText("dana.new@example.com")
        // the stand-in answers only once its state is free again
        synchronized(run.state) {
            clickIn(run, screen.findViewById(OnboardingR.id.update_email_save))
            checkNotNull(run.await { run.backend.requests("/sign_up/update_email").firstOrNull() }) { "no save was sent" }
            field(1).append("x")
            run.idle(300)
        }
        assertTrue("the screen stays open: ${run.texts(screen)}", run.await { screen.isFinishing.takeIf { it } } == true)
        assertEquals("dana.new@example.com", run.state.obj("driver")["email"])
    }

    /**
     * Job 11: at the walkthrough step onboarding opens the shopping walkthrough; its messages and
     * tip sheet lead to the end, which posts the step as completed and closes; back in
     * onboarding the next step opens the vehicle modality picker.
     */
    @Test(timeout = 180_000)
    fun job11_finishTheShoppingWalkthrough(): Unit = JobRun().use { run ->
        val (onboarding, walkthrough) = onboardingAt(run, 1)
        assertTrue(walkthrough is WalkthroughActivity)
        tap(run, walkthrough, "Start the tour")
        run.awaitDialogText("Find each item in the store")
        run.clickDialog("Next tip")
        tap(run, walkthrough, "Finish the tour")
        assertTrue(run.await { walkthrough.isFinishing.takeIf { it } } == true)
        assertEquals(mapOf("step" to "shopper_walkthrough", "data" to mapOf("completed" to true)), run.backend.requests("/sign_up/step", "POST").single().bodyJson())

        run.leaveAndReturn(onboarding)
        assertTrue(next(run, onboarding) is ModalityPickerActivity)
    }

    /**
     * Job 11, the vehicle modality step: the picker shows the stand-in's cards with Continue off
     * while none is chosen; Bike chosen, Continue returns it to onboarding, which posts the step
     * with the card and opens the next step (the welcome promo).
     */
    @Test(timeout = 180_000)
    fun job11_chooseHowIGetAround(): Unit = JobRun().use { run ->
        val (onboarding, picker) = onboardingAt(run, 2)
        assertTrue(picker is ModalityPickerActivity)
        sees(run, picker, "Pick how you get to stores")
        assertTrue(!button(picker, "Continue").isEnabled)
        tap(run, picker, "Bike")
        assertTrue(button(picker, "Continue").isEnabled)
        tap(run, picker, "Continue")
        returnTo(run, onboarding, picker, ModalitySelectionRoute("modality_picker"))
        assertTrue(next(run, onboarding) is ComebackPromotionFunnelActivity)
        assertEquals(mapOf("step" to "vehicle_modality_selection", "data" to mapOf("completed" to true, "card_id" to "bike")),
            run.backend.requests("/sign_up/step", "POST").single().bodyJson())
    }

    /**
     * Job 11, the welcome step: the promo shows the stand-in's card; a button of unknown
     * transition keeps the screen; "Let's go" returns to onboarding, which posts the step and
     * opens the virtual-card intro.
     */
    @Test(timeout = 180_000)
    fun job11_seeTheWelcomePromo(): Unit = JobRun().use { run ->
        val (onboarding, promo) = onboardingAt(run, 3)
        assertTrue(promo is ComebackPromotionFunnelActivity)
        sees(run, promo, "Earn \$50 extra")
        sees(run, promo, "Glad to have you with us")
        tap(run, promo, "Ask me later")
        assertTrue(!promo.isFinishing)
        tap(run, promo, "Let's go")
        returnTo(run, onboarding, promo, ComebackPromoFunnelRoute("comeback_promo"))
        assertTrue(next(run, onboarding) is VmProvisionIntroActivity)
        assertEquals("welcome", run.backend.requests("/sign_up/step", "POST").single().bodyJson()["step"])
    }

    /** Job 11, the welcome step when the server sends no promo card: the promo shows its message and buttons and stays open. */
    @Test(timeout = 180_000)
    fun job11_seeTheWelcomePromoWithoutACard(): Unit = JobRun().use { run ->
        ((run.state.obj("onboarding_screens")["welcome_intro"] as MutableMap<String, Any?>)["content"] as MutableMap<String, Any?>)["promo_cards"] = mutableListOf<Any?>()
        val (_, promo) = onboardingAt(run, 3)
        assertTrue(promo is ComebackPromotionFunnelActivity)
        sees(run, promo, "Glad to have you with us")
        sees(run, promo, "Let's go")
        assertTrue(!promo.isFinishing)
    }

    /**
     * Job 11, the virtual-card step: the intro shows the stand-in's text; "Add to wallet" asks for
     * the card's provisioning (Google Pay's, not here); "Not now" returns to onboarding, which
     * posts the step, and the final step opens the permissions screen and closes onboarding.
     */
    @Test(timeout = 180_000)
    fun job11_meetTheVirtualCard(): Unit = JobRun().use { run ->
        val (onboarding, intro) = onboardingAt(run, 4)
        assertTrue(intro is VmProvisionIntroActivity)
        sees(run, intro, "Add your card to Google Pay")
        tap(run, intro, "Add to wallet")
        assertEquals("telvaren://provision_virtual_card", run.awaitStarted()?.dataString)
        tap(run, intro, "Not now")
        returnTo(run, onboarding, intro, OnboardingVmProvisionRoute("vm_provision_intro_deeplink"))
        assertTrue(next(run, onboarding) is ISPermissionsActivity)
        assertTrue(onboarding.isFinishing)
        assertEquals("virtual_card_provisioning", run.backend.requests("/sign_up/step", "POST").single().bodyJson()["step"])
    }

    /**
     * Job 12: the permissions screen the dashboard's banner opens. Location asked once and refused
     * can no longer be asked for, so Enable opens the app's system settings; granted there, the
     * screen closes on the return.
     */
    @Test(timeout = 180_000)
    fun job12_grantLocationPermission(): Unit = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val screen = run.open(Route.App.PermissionsRoute(false))
        assertTrue(screen is ISPermissionsActivity)
        val enable = run.app.getString(PermissionsR.string.is_enable_location)
        tap(run, screen, enable)
        val asked = checkNotNull(shadowOf(screen).lastRequestedPermission) { "no permission was asked for" }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        run.leaveAndReturn(screen)

        tap(run, screen, enable)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, run.awaitStarted()?.action)
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        run.app.getSystemService(LocationManager::class.java).let { lm ->
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(lm).setProviderEnabled(it, true) }
        }
        run.leaveAndReturn(screen)
        assertTrue(run.await { screen.isFinishing.takeIf { it } } == true)
    }

    /**
     * Job 13: the Account tab's profile link (from the stand-in) opens the profile, which shows the
     * shopper's /me fields. Change photo → library: the system's picker gives a photo, the preview
     * is confirmed, POST /driver/avatars carries it (part "avatar") and the screen closes. Started
     * again, the profile shows the photo pending, and Change photo shows the pending sheet instead.
     */
    @Test(timeout = 180_000)
    fun job13_viewMyProfileAndChangeMyPhoto(): Unit = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Profile")
        val profile = run.next()
        assertTrue(profile is ISProfileActivity)
        val driver = run.state.obj("driver")
        sees(run, profile, driver["email"] as String)
        sees(run, profile, driver["first_name"] as String)
        clickIn(run, profile.findViewById(ProfileR.id.change_photo_button))
        val screen = run.next()
        assertTrue(screen is ISChangeProfilePhotoActivity)
        clickIn(run, screen.findViewById(ProfileR.id.is_changeProfilePhoto_chooseLibrary))
        val pick = checkNotNull(run.awaitStarted()) { "no picker was asked for" }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        val picked = java.io.File(run.app.cacheDir, "picked.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        val preview = checkNotNull(run.await { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }) { "no preview shows" }
        preview.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        run.await(20_000) { screen.isFinishing.takeIf { it } } ?: throw AssertionError("the photo screen stays: ${run.backend.requests}")
        assertTrue(run.backend.requests("/driver/avatars", "POST").single().text.contains("name=\"avatar\""))
        assertEquals("pending", (driver["latest_avatar"] as Map<*, *>)["workflow_state"])

        val again = run.start()
        checkNotNull(run.await { runCatching { run.click(again, run.app.getString(AccountR.string.account)) }.getOrNull() })
        tap(run, again, "Profile")
        val pending = run.next()
        sees(run, pending, run.app.getString(ProfileR.string.is_profile_pendingAvatarApproval))
        clickIn(run, pending.findViewById(ProfileR.id.change_photo_button))
        run.awaitDialogText(run.app.getString(ProfileR.string.is_profile_photoPendingTitle))
        assertEquals(null, run.awaitStarted(1_000))
    }

    /**
     * Job 7, its mistake only: the code screen's "change phone number" row opens the phone change;
     * the stand-in holds no phone-change flow (GET /pre_login/phone_number_change answers 404), so
     * the error screen shows.
     */
    @Test(timeout = 180_000)
    fun job07_failedPhoneChangeStepShowsTheError(): Unit = JobRun().use { run ->
        val login = loginScreen(run)
        enter(run, login, run.app.getString(LoginR.string.is_login_phone), "4155550123")
        tap(run, login, run.app.getString(SmsR.string.is_login_btn))
        tap(run, login, run.app.getString(SmsR.string.change_phone_number_action))
        val change = run.next()
        assertTrue(change is PhoneNumberChangeActivity)
        sees(run, change, run.app.getString(PhoneChangeR.string.phone_change_error_title))
        assertEquals(1, run.backend.requests("/pre_login/phone_number_change", "GET").size)
    }

    /**
     * Job 9: the landing's sign-up form; without a first name it shows the field error and sends
     * nothing; filled in, POST /accounts keeps the account and the code login opens with the phone.
     * (A tall screen: the form's list composes only the rows it shows.)
     */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun job09_signUpForANewAccount() = JobRun().use { run ->
        val landing = run.start()
        assertTrue(landing is LoginLandingActivity)
        tap(run, landing, run.app.getString(SignUpLinkR.string.is_landing_signup))
        val form = run.next()
        assertTrue(form is CreateAccountActivity)
        enter(run, form, run.app.getString(SignUpR.string.is_create_account_ln), "Lee")
        enter(run, form, run.app.getString(SignUpR.string.is_create_account_email), "sam.lee@example.com")
        enter(run, form, "Zip code", "94110")
        enter(run, form, run.app.getString(SignUpR.string.is_create_account_phone), "4155550199")
        val create = run.app.getString(SignUpR.string.is_create_account_create)
        tap(run, form, create)
        sees(run, form, run.app.getString(SignUpR.string.is_create_account_required_field))
        assertTrue(run.backend.requests("/accounts").isEmpty())

        enter(run, form, run.app.getString(SignUpR.string.is_create_account_fn), "Sam")
        tap(run, form, create)
        val login = next(run, form)
        assertTrue(login is LoginActivity)
        sees(run, login, run.app.getString(SmsR.string.is_sms_verification_title))
        assertEquals("+14155550199", run.backend.requests("/phone_auth/send_code").single().bodyJson()["phone_number"])
        val account = run.state.list("accounts").single() as Map<*, *>
        assertEquals(listOf("Sam", "Lee", "sam.lee@example.com", "4155550199", "94110"),
            listOf("first_name", "last_name", "email", "phone", "zip_code").map { account[it] })
    }

    /**
     * Job 16: the zones screen (its deep-link method: no link the app builds names it). The only
     * selected zone can't be dropped; adding SoMa and saving posts both zones and shows the toast.
     */
    @Test(timeout = 180_000)
    fun job16_changeTheZonesIWorkIn() = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val first = run.settle(run.launch(ProfileDeepLinks.updateZones(run.app)))
        tap(run, first, "Mission District")
        sees(run, first, run.app.getString(ProfileR.string.is_update_zones_cannot_be_empty))
        first.finish()

        val zones = run.settle(run.launch(ProfileDeepLinks.updateZones(run.app)))
        tap(run, zones, "SoMa")
        clickIn(run, zones.findViewById(ProfileR.id.is_save_btn)) // the button shows no label here
        sees(run, zones, run.app.getString(ProfileR.string.is_update_zones_saved))
        assertEquals(listOf(11.0, 12.0), run.backend.requests("/driver/zones", "POST").single().bodyJson()["zones"])
        val soma = (run.state.obj("zones_screen")["regions"] as List<*>).flatMap { (it as Map<*, *>)["zones"] as List<*> }
            .map { it as Map<*, *> }.single { it["name"] == "SoMa" }
        assertEquals(true, soma["selected"])
    }

    /**
     * Job 14: the profile's email chevron opens the edit screen, which first asks for a code (by
     * text to the shopper's phone). A wrong code shows the error; the right one gives the token;
     * the current email is refused; a new one is saved with the token and the screen closes.
     */
    @Test(timeout = 180_000)
    fun job14_changeMyEmailWithACode(): Unit = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Profile")
        val profile = run.next()
        val driver = run.state.obj("driver")
        sees(run, profile, driver["email"] as String)
        clickIn(run, profile.findViewById(ProfileR.id.edit_email))
        val edit = openUntil(run, EditProfileFieldActivity::class.java)
        val ask = checkNotNull(run.awaitStarted()) { "the edit screen asked for no verification" }
        val verification = run.settle(run.launch(ask))
        tap(run, verification, run.app.getString(SecurityR.string.verifyShopper_mediumSelect_action))
        assertEquals("sms", run.await { run.backend.requests("/driver_2fa_tokens").firstOrNull() }!!.bodyJson()["medium"])
        val code = checkNotNull(run.await { run.state.codes[driver["phone"] as String] })
        enter(run, verification, null, "000000")
        sees(run, verification, "That code is not valid")
        enter(run, verification, null, code)
        assertTrue(run.await { verification.isFinishing.takeIf { it } } == true)
        shadowOf(edit).receiveResult(ask, shadowOf(verification).resultCode, shadowOf(verification).resultIntent)

        sees(run, edit, driver["email"] as String)
        enter(run, edit, null, driver["email"] as String)
        sees(run, edit, run.app.getString(ProfileR.string.editProfile_error_sameEmail))
        assertTrue(run.backend.requests("/driver.json", "PATCH").isEmpty())
        enter(run, edit, null, "dana.r@example.com")
        tap(run, edit, run.app.getString(CoreUiR.string.is_save))
        assertTrue(run.await { edit.isFinishing.takeIf { it } } == true)
        assertEquals("dana.r@example.com", run.state.obj("driver")["email"])
        assertTrue(run.state.list("verification_tokens").isEmpty())
    }

    /**
     * Job 15: the profile's address row opens the address form filled from /me; a blank street is
     * marked and keeps Save off (nothing sent); a new street is saved with PATCH /driver.json and
     * the screen closes.
     */
    @Test(timeout = 180_000)
    fun job15_editMyHomeAddress(): Unit = JobRun().use { run ->
        val home = accountTab(run)
        tap(run, home, "Profile")
        val profile = run.next()
        sees(run, profile, "123 Valencia St")
        clickIn(run, profile.findViewById(ProfileR.id.edit_address))
        val form = run.next()
        assertTrue(form is ISEditAddressActivity)
        val street = form.findViewById<EditText>(ProfileR.id.is_editAddress_streetText)
        val save = form.findViewById<View>(ProfileR.id.is_editAddress_button)
        checkNotNull(run.await { save.isEnabled.takeIf { it } }) { "Save stays off for the shopper's own address" }
        street.setText(" ")
        run.idle()
        assertTrue(street.error != null && !save.isEnabled)
        assertTrue(run.backend.requests("/driver.json", "PATCH").isEmpty())

        street.setText("500 Guerrero St")
        run.idle()
        clickIn(run, save)
        run.await { form.isFinishing.takeIf { it } } ?: throw AssertionError("form stays: ${run.texts(form)} ${run.dialogTexts()} ${run.backend.requests.map { "$it ${it.text.take(400)}" }}")
        val address = run.backend.requests("/driver.json", "PATCH").single().bodyJson()["address"] as Map<*, *>
        assertEquals(listOf("500 Guerrero St", "San Francisco", "CA", "94103"), listOf("street_address", "city", "state", "zip_code").map { address[it] })
        assertEquals("500 Guerrero St", (run.state.obj("driver")["address"] as Map<*, *>)["street_address"])
    }

    /**
     * Job 15, the payment card's mailing address (`reorder_card?mode=confirm`): the confirm screen
     * shows the shopper's address (GET /driver/address); Edit, a blank street keeps Save from
     * sending anything; a new street is checked (no suggestion) and saved (POST /driver/address),
     * and the screen confirms it; "send to this address" orders the card (POST
     * /marqeta_cards/replace), opens the card interstitial and closes.
     */
    @Test(timeout = 180_000)
    fun job15_confirmTheCardsMailingAddress(): Unit = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val screen = run.open("telvaren://reorder_card?mode=confirm")
        assertTrue(screen is EditAddressRedesignActivity)
        sees(run, screen, "123 Valencia St")
        clickIn(run, screen.findViewById(ProfileR.id.is_edit_mailing_address_edit_button))
        val street = screen.findViewById<com.instacart.design.inputs.Input>(ProfileR.id.is_edit_mailing_address_1)
        val save = screen.findViewById<View>(ProfileR.id.is_edit_mailing_address_save_button)
        checkNotNull(run.await { street.text?.toString()?.takeIf { it == "123 Valencia St" } }) { "the form holds ${street.text}" }
        street.text = " "
        run.idle()
        clickIn(run, save)
        run.idle()
        assertTrue(run.backend.requests.none { it.path.startsWith("/driver/address") && it.method == "POST" })

        street.text = "500 Guerrero St"
        run.idle()
        clickIn(run, save)
        checkNotNull(run.await { run.backend.requests("/driver/address", "POST").singleOrNull() }) { "nothing saved: ${run.backend.requests}" }
        sees(run, screen, "500 Guerrero St")
        clickIn(run, screen.findViewById(ProfileR.id.is_edit_mailing_address_confirm_button))
        run.await { screen.isFinishing.takeIf { it } } ?: throw AssertionError("the screen stays: ${run.backend.requests}")
        assertTrue(run.awaitStarted()?.dataString.orEmpty().startsWith("telvaren://marqeta_interstitial"))
        assertEquals(1, run.backend.requests("/driver/address/validate", "POST").size)
        assertEquals("500 Guerrero St", (run.state.list("card_replacements").single() as Map<*, *>)["street_address"])
    }

    /**
     * Job 17: an admin's Settings (the Account tab's link) with its rows; clearing the batch
     * state asks first; the privacy policy opens the shopper's policy page. With no terms page in
     * the shopper's country, Terms opens the in-app terms instead. The Admin section's rating
     * prompt (the app installed from the Play Store) shows the review sheet, tells the stand-in
     * it was seen, and "review" opens the store's page. App status opens the app health screen.
     */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun job17_useSettings(): Unit = JobRun().use { run ->
        val driver = run.state.obj("driver")
        driver["affiliation_privacy_policy_url"] = "https://shoppers.example/affiliate-privacy"
        driver["roles"] = mutableListOf("admin")
        (driver["country"] as MutableMap<*, *>).remove("shopper_terms_url")
        val store = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=${run.app.packageName}"))
        shadowOf(run.app.packageManager).apply {
            setInstallSourceInfo(run.app.packageName, "com.android.vending", "com.android.vending")
            addResolveInfoForIntent(store, android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply {
                    packageName = "com.android.vending"; name = "com.android.vending.AssetBrowserActivity"
                    applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.android.vending" }
                }
            })
        }
        val home = accountTab(run)
        tap(run, home, "Settings")
        val settings = run.next()
        assertTrue(settings is SettingsActivity)
        sees(run, settings, run.app.getString(SettingsR.string.text_logout))
        tap(run, settings, run.app.getString(SettingsR.string.is_settings_nukeBtn))
        run.awaitDialogText(run.app.getString(SettingsR.string.is_settings_confirmNuke_title))

        tap(run, settings, run.app.getString(SettingsR.string.text_privacy_policy))
        assertEquals("https://shoppers.example/affiliate-privacy", run.awaitStarted()?.data?.getQueryParameter("url"))
        tap(run, settings, run.app.getString(SettingsR.string.text_terms))
        assertEquals("telvaren://terms_and_conditions", run.awaitStarted()?.dataString)

        tap(run, settings, run.app.getString(SettingsR.string.text_rating_prompt))
        run.awaitDialogText(run.app.getString(RatingsR.string.are_you_enjoying_the_app))
        checkNotNull(run.await { run.backend.requests("/driver/app_review_prompts", "POST").singleOrNull() }) { "the prompt wasn't reported: ${run.backend.requests}" }
        assertEquals(false, driver["can_see_app_review_prompt"])
        run.clickDialog(run.app.getString(RatingsR.string.review_app))
        val opened = run.awaitStarted()
        assertEquals(store.data, opened?.data)
        assertEquals("com.android.vending", opened?.component?.packageName)

        // the device's battery state, as the system keeps it
        @Suppress("DEPRECATION")
        run.app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80)
            .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100).putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_CHARGING))
        tap(run, settings, run.app.getString(SettingsR.string.button_app_status))
        val health = next(run, settings)
        assertEquals("AppHealthActivity", health.javaClass.simpleName)
        sees(run, health, run.app.getString(HealthR.string.appHealth_appVersion))
        sees(run, health, "4.481.5")
        sees(run, health, "80.0 (charging)")
    }

    /**
     * Job 17, a picker in commando mode: a tester's internal tools force commando mode; the
     * picker's Settings (the Account tab's link) lead with the App section and hold no Logout
     * row, and "Clear batch state" asks nothing: it says clearing is off.
     */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun job17_clearBatchStateInCommandoMode(): Unit = JobRun().use { run ->
        val driver = run.state.obj("driver")
        driver["roles"] = mutableListOf("tester")
        driver["is_partner_pick_attribution_enabled"] = true
        val home = accountTab(run)
        val tools = run.open("telvaren://internal_tools")
        sees(run, tools, run.app.getString(ToolsR.string.developer_force_commando_mode_on))
        run.clickBeside(tools, run.app.getString(ToolsR.string.developer_force_commando_mode_on))
        tap(run, home, "Settings")
        val settings = next(run, home)
        assertTrue(settings is SettingsActivity)
        val nuke = run.app.getString(SettingsR.string.is_settings_nukeBtn)
        sees(run, settings, nuke)
        val shown = run.texts(settings)
        assertTrue(shown.indexOf(run.app.getString(SettingsR.string.button_app_status)) < shown.indexOf(run.app.getString(SettingsR.string.text_terms)))
        assertTrue(run.app.getString(SettingsR.string.text_logout) !in shown)
        run.click(settings, nuke)
        val off = run.app.getString(SettingsR.string.is_settings_nukeBtn_disabled)
        checkNotNull(run.await { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { run.texts(it) }?.firstOrNull { it == off } }) { "no \"$off\" toast" }
        assertTrue(run.dialogTexts().none { it.contains(run.app.getString(SettingsR.string.is_settings_confirmNuke_title)) })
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

    /**
     * Job 19: the diagnostic tool (the batch list's device-status link) shows the stand-in's
     * status tiles; a tile's action opens its link. With a tab of unknown type the tool shows only
     * the "data unavailable" banner.
     */
    @Test(timeout = 180_000)
    fun job19_checkWhyICantGetBatches(): Unit = JobRun().use { run ->
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val tool = run.open("telvaren://diagnostic_tool")
        assertTrue(tool is DiagnosticToolActivity)
        tap(run, tool, "Location")
        sees(run, tool, "Location is off")
        sees(run, tool, "Batches need your precise location")
        tap(run, tool, "Turn on location")
        assertEquals("telvaren://permissions?from_onboarding=false", run.awaitStarted()?.let { it.dataString ?: it.getStringExtra("deep_link_uri") })
        assertTrue(run.backend.requests(RPC_DIAGNOSTIC_TOOL).isNotEmpty())

        ((run.state.obj("diagnostic_tool")["tabs"] as List<*>).last() as MutableMap<String, Any?>)["type"] = "DIAGNOSTIC_TOOL_TAB_TYPE_UNKNOWN"
        // with a known fix, the request carries the fix's position accuracy
        val client = run.graph().locationClientImplProvider.get() as LocationClientImpl
        @Suppress("UNCHECKED_CAST")
        val locations = LocationClientImpl::class.java.getDeclaredField("locations").apply { isAccessible = true }.get(client) as BehaviorRelay<ISOptional<Location>>
        locations.accept(ISOptional(Location(37.7650, -122.4194, latLonAccuracy = 5.0, altitudeAccuracy = 30.0)))
        val again = run.open("telvaren://diagnostic_tool")
        sees(run, again, run.app.getString(DiagnosticR.string.data_unavailable_title))
        assertEquals(5.0, GetDiagnosticToolRequest.ADAPTER.decode(run.backend.requests(RPC_DIAGNOSTIC_TOOL).last().body).accuracy, 0.0)
        assertTrue(run.texts(again).none { it.contains("Location is off") })
    }

    /**
     * Job 20: an admin's internal tools. "Copy device ID" puts the app's device id on the
     * clipboard. Impersonating an id the stand-in doesn't hold only stops
     * the loading; the row then switches impersonation off and the dashboard opens. The seed's
     * other shopper's id loads that shopper (/me.json with X-Shopper-Impersonated) and opens the
     * dashboard with the "impersonated" message.
     */
    @Test(timeout = 180_000)
    fun job20_impersonateAShopper(): Unit = JobRun().use { run ->
        run.state.obj("driver")["roles"] = mutableListOf("admin")
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val impersonate = run.app.getString(ToolsR.string.impersonate)
        fun impersonate(tools: Activity, id: String) {
            tap(run, tools, impersonate)
            run.awaitDialogText(run.app.getString(ToolsR.string.text_what_shopper_ques))
            views(run.dialogs().last()).filterIsInstance<EditText>().first().setText(id)
            run.clickDialog(impersonate)
        }
        val tools = run.open("telvaren://internal_tools")
        assertTrue(tools is InternalToolsActivity)
        tap(run, tools, run.app.getString(ToolsR.string.copy_device_id))
        val clipboard = run.app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(run.graph().deviceIdHolderImpl().getDeviceId(), run.await { clipboard.primaryClip?.getItemAt(0)?.text?.toString() })
        impersonate(tools, "777")
        run.await(20_000) { run.backend.requests("/me.json").lastOrNull { it.header("X-Shopper-Impersonated") == "777" } }
        assertEquals(null, run.awaitStarted(3_000))
        tap(run, tools, impersonate)
        assertTrue(run.next(20_000) is ISHomeActivity)

        impersonate(run.open("telvaren://internal_tools"), "5151")
        val home = run.next(20_000)
        assertTrue(home is ISHomeActivity)
        assertTrue(run.backend.requests("/me.json").any { it.header("X-Shopper-Impersonated") == "5151" })
        val message = run.app.getString(ToolsR.string.text_shopper_impersonated_excl)
        run.await { (run.dialogTexts() + run.texts(home)).firstOrNull { it.contains(message) } }
            ?: throw AssertionError("home doesn't show \"$message\"; it shows ${run.texts(home)} ${run.dialogTexts()}")
    }

    /**
     * Job 20: a developer's feature-flag overrides. The tools' roulette list filtered by "passkeys"
     * keeps only that flag; its switch overrides it on (the row is marked, the app's roulette client
     * gives it as on); "Clear roulette overrides" drops the override.
     */
    @Test(timeout = 180_000)
    @Config(qualifiers = "w360dp-h1600dp")
    fun job20_overrideAFeatureFlag(): Unit = JobRun().use { run ->
        run.state.obj("driver")["roles"] = mutableListOf("developer")
        run.signIn()
        assertTrue(run.start() is ISHomeActivity)
        val tools = run.open("telvaren://internal_tools")
        tap(run, tools, run.app.getString(ToolsR.string.roulette_features))
        val roulette = run.next()
        val flag = com.instacart.roulette.FeatureToggle("shopper_login_passkeys")
        sees(run, roulette, "activation_display_delete_account_link")
        enter(run, roulette, null, "passkeys")
        sees(run, roulette, flag.name)
        assertTrue(run.texts(roulette).none { it.contains("activation_display_delete_account_link") })
        run.clickBeside(roulette, flag.name)
        sees(run, roulette, run.app.getString(ToolsR.string.roulette_overridden))
        assertTrue(run.graph().moshiLazyInitRoulette().evaluate(flag))

        run.click(roulette, run.app.getString(ToolsR.string.clear_roulette_overrides))
        checkNotNull(run.await { (!run.graph().moshiLazyInitRoulette().evaluate(flag)).takeIf { it } }) { "the override stays" }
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

    /** Taps the tappable control inside a view (a row's chevron). */
    private fun clickIn(run: JobRun, row: View) {
        checkNotNull(run.await { views(row).firstOrNull { it.isShown && it.hasOnClickListeners() } }) { "nothing to tap in $row" }.performClick()
        run.idle(300)
    }

    /** A view and all views inside it, level by level. */
    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten()

    /** Opens the screens the app starts, one after another (links pass through the deep-link entry), up to one of [cls]. */
    private fun <T : Activity> openUntil(run: JobRun, cls: Class<T>): T {
        repeat(4) {
            val screen = run.launch(checkNotNull(run.awaitStarted(15_000)) { "no ${cls.simpleName} opened" })
            if (cls.isInstance(screen)) return cls.cast(screen)
        }
        throw AssertionError("no ${cls.simpleName} opened")
    }

    /**
     * A shopper at sign-up step [at] (the onboarding split on the device, the virtual-card toggle
     * on), from the program's start: onboarding and the sub-screen it opens for the step.
     */
    private fun onboardingAt(run: JobRun, at: Int): Pair<Activity, Activity> {
        run.state.obj("driver")["in_app_onboarding_complete"] = false
        run.state.obj("sign_up")["at"] = at
        run.state.list("roulette") += mutableMapOf<String, Any?>("feature_name" to "activation_hydra_virtual_card", "variant" to "enabled", "version" to 1,
            "ruleset" to "all", "partition_key" to "device_id", "partition_value" to "any", "reason" to "static_assignment", "track_exposure" to false)
        shadowOf(run.app.packageManager).getInternalMutablePackageInfo(run.app.packageName).splitNames = arrayOf("onboarding")
        val opened = mutableListOf<Activity>()
        run.app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: android.os.Bundle?) { opened += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: android.os.Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        run.signIn()
        val screen = run.start().let { if (it is OnboardingActivityImpl) run.next(20_000) else it }
        return opened.single { it is OnboardingActivityImpl } to screen
    }

    /** A sub-screen finished: its result goes back to onboarding, which asked for it by [route]. */
    private fun returnTo(run: JobRun, onboarding: Activity, screen: Activity, route: Route) {
        assertTrue(run.await { screen.isFinishing.takeIf { it } } == true)
        shadowOf(onboarding).receiveResult(run.graph().intentProvider().intentFor(route), shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        run.idle()
    }

    /** The button that shows [text] (its nearest tappable view). */
    private fun button(activity: Activity, text: String): View =
        checkNotNull(views(activity.window.decorView).firstOrNull { it.isShown && it is android.widget.TextView && it.text.contains(text) }) { "no \"$text\" on ${activity.javaClass.simpleName}" }
            .let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable } }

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
        const val RPC_DIAGNOSTIC_TOOL = "/instacart.fulfillment.public_apis.lfw.diagnostic.v1.DiagnosticToolService/GetDiagnosticTool"
        const val RPC_OPT_OUT =
            "/instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesService/UpdateOptOutPrivacyPreference"
    }
}
