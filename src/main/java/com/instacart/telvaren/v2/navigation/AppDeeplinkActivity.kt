/*
 * Handles incoming deep links. It gets its dependencies from a Dagger component and builds the
 * DeeplinkDelegate from the injected registries and feature route providers. It starts a Branch
 * session with the launching intent's data, then hands over to the base deep link activity. A
 * later intent can restart the Branch session through an extra flag.
 */
package com.instacart.telvaren.v2.navigation

import android.content.Intent
import android.os.Bundle

import com.airbnb.deeplinkdispatch.BaseRegistry
import com.google.common.collect.ImmutableSet
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.telvaren.v2.ahoy.BranchReferralInitListener
import com.instacart.shopper.navigation.BaseDeeplinkActivity
import com.instacart.shopper.navigation.DeeplinkCallback
import com.instacart.shopper.navigation.DeeplinkDelegate
import com.instacart.shopper.navigation.FeatureRouteProvider
import com.instacart.shopper.prevent.location.off.lifecycle.observers.ShouldNotShowPreventLocationOffFst
import com.telvaren.dagger.DaggerActivity

import io.branch.referral.Branch

import javax.inject.Inject

class AppDeeplinkActivity :
    BaseDeeplinkActivity(),
    DaggerActivity<ApplicationParent>,
    ShouldNotShowPreventLocationOffFst {

    @Inject
    lateinit var registries: ImmutableSet<@JvmSuppressWildcards BaseRegistry>

    @Inject
    lateinit var featureRouteProviders: ImmutableSet<@JvmSuppressWildcards FeatureRouteProvider>

    @Inject
    override lateinit var deeplinkCallbacks: ImmutableSet<@JvmSuppressWildcards DeeplinkCallback>

    @Inject
    lateinit var branchListener: BranchReferralInitListener

    override lateinit var deeplinkDelegate: DeeplinkDelegate

    override fun inject(bundle: Bundle?, component: ApplicationParent) {
        // This must run first, because it fills registries and featureRouteProviders, and reading
        // either lateinit field before then throws UninitializedPropertyAccessException.
        component.inject(this)
        this.deeplinkDelegate = DeeplinkDelegate(registries, featureRouteProviders)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        create(savedInstanceState)

        val branch = Branch.sessionBuilder(this)
        // The Branch session is set up with the link's data before super.onCreate runs.
        branch.withCallback(branchListener).withData(intent.data).init()

        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Re-initializes the Branch session when the intent asks for a new one
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            // Unlike in onCreate, no intent data is passed here; only the listener is attached
            // before reInit.
            val branch = Branch.sessionBuilder(this)
            branch
                .withCallback(branchListener)
                .reInit()
        }
    }
}
