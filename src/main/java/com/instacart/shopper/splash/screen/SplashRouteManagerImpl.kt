/*
 * Picks the first screen to show after splash, from the driver record and local state. Checks run
 * in a fixed order and the first match wins: no driver, no NFC support, a pending passkey prompt,
 * then onboarding status. Only the final Home branch has side effects. It sends a conversion event
 * and schedules removal of the onboarding split module.
 */
package com.instacart.shopper.splash.screen

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISConversionEvent
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.auth.passkey.CreatePasskeyRoute
import com.instacart.shopper.auth.passkey.store.PasskeyStoreImpl
import com.instacart.shopper.core.utils.android.ext.hasNfc
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.login.landing.LoginLandingRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.payment.cards.PaymentCardsHelperImpl

class SplashRouteManagerImpl(
    val tokenStore: TokenStore,
    val paymentCardUtils: PaymentCardsHelperImpl,
    val shouldCreatePasskey: PasskeyStoreImpl,
    val analytics: ISAnalyticsApi,
    val onboardingUninstaller: OnboardingUninstallerImpl
) {

    fun routeFor(driver: ISDriver?): Route {
        // Without a driver, the stored token alone decides between Home and the login landing
        // screen.
        if (driver == null) {
            return if (tokenStore.isLoggedIn()) Route.Home() else LoginLandingRoute()
        }
        // A null physicalPaymentCard flag counts as not enabled. So a device without NFC is
        // blocked unless the flag is exactly true.
        if (!paymentCardUtils.ctx.hasNfc() && driver.country.featureFlags.physicalPaymentCard != true) {
            return Route.PaymentCardRoutes.NFCNotSupported()
        }

        val passkeyFlagEnabled = shouldCreatePasskey.passkeyFeatureSwitch.enabled
        // The passkey screen keeps being returned on every call until passkeyCreationVisited
        // becomes true.
        if (passkeyFlagEnabled && !shouldCreatePasskey.passkeyCreationVisited) {
            return CreatePasskeyRoute(returnToSplash = true)
        }

        // Each call that reaches this branch tracks CompleteTutorial again and requests another
        // deferred uninstall. Callers repeating routeFor will repeat both.
        return if (driver.isInAppOnboardingComplete) {
            analytics.trackConversionEvent(ISConversionEvent.CompleteTutorial, null)
            val splitInstallManager = SplitInstallManagerFactory.create(onboardingUninstaller.context)
            splitInstallManager.deferredUninstall(listOf("onboarding"))
            Route.Home()
        } else Route.Onboarding
    }
}
