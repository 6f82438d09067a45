package com.instacart.shopper.navigation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerActivity
import com.instacart.shopper.checkout.bagging.BagAmountEntryActivity
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInContainerActivity
import com.instacart.shopper.safety.alert.SafetyAlertComponent
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.navigation.AppDeeplinkActivity
import com.telvaren.onboarding.navigation.OnboardingDeepLinkActivity
import com.telvaren.onboarding.ui.updateEmail.OnboardingUpdateEmailActivity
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
 * In-app navigation: the graph's intent provider turns a route into a telvaren:// intent that the
 * manifest sends to AppDeeplinkActivity, which matches it against the graph's registries and starts
 * the screen that the route's deep link method opens, with the link's parameters as extras.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ISApplication::class)
class DeepLinkRoutingTest {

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
        // WorkManager's process-wide instance, which the next application initializes again
        com.instacart.telvaren.v2.resetWorkManager()
    }

    /**
     * One application for all three routes: the application initializes WorkManager, a process-wide
     * singleton that a second application in the same run can't initialize again.
     */
    @Test
    fun routesOpenTheirScreens() {
        // A route whose parameters go in the query
        val bagEntry = navigate(Route.Checkout.BagAmountEntry(batchId = 42L))
        assertEquals(BagAmountEntryActivity::class.java.name, bagEntry.component?.className)
        assertEquals("42", bagEntry.getStringExtra("batch_id"))

        // A route whose batch id is a path segment
        val acceptRunner = navigate(Route.Batch.AcceptRunner(batchId = 7L))
        assertEquals(BatchAcceptRunnerActivity::class.java.name, acceptRunner.component?.className)
        assertEquals("7", acceptRunner.getStringExtra("batch_id"))

        // A route whose deep link method is a Kotlin object's method without @JvmStatic
        val signIn = navigate(Route.PartnerPick.SignIn(screenContext = "batch_acknowledge", batchId = 3L))
        assertEquals(PartnerPickSignInContainerActivity::class.java.name, signIn.component?.className)
        assertEquals("3", signIn.getStringExtra("batch_id"))

        // The onboarding flow's own entry, which the manifest gives its telvaren://change_email link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("telvaren://change_email"))
        val entry = Robolectric.buildActivity(OnboardingDeepLinkActivity::class.java, link).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnboardingUpdateEmailActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
    }

    private fun navigate(route: Route): Intent {
        RuntimeEnvironment.getApplication() as ISApplication
        val intentProvider = ComponentHolder.requireComponent(SafetyAlertComponent.Parent::class.java).intentProvider()
        val intent = intentProvider.intentFor(route)
        println("route ${route.routeUri} -> ${intent.component?.className}")
        assertEquals(AppDeeplinkActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(AppDeeplinkActivity::class.java, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        val started = checkNotNull(shadowOf(activity).nextStartedActivity) { "no screen started for ${route.routeUri}" }
        println("route ${route.routeUri} started ${started.component?.className} with ${started.extras?.keySet()?.sorted()}")
        return started
    }
}
