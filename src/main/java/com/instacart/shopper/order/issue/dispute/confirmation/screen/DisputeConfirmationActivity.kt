/*
 * Hosts the dispute confirmation screen: inject gets factories from the parent's component, wraps
 * them in a lifecycle observer, and lifecycleObserver hands that observer to the base activity.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.telvaren.mvi.ISViewModelFactory

class DisputeConfirmationActivity : BaseActivity<DisputeConfirmationComponent.Parent>() {

    /**
     * Set only in inject, and reading it before then throws because lateinit has no default.
     */
    lateinit var disputeConfirmationLifecycleObserver: DisputeConfirmationLifecycleObserver

    override fun inject(savedInstanceState: Bundle?, parent: DisputeConfirmationComponent.Parent) {
        val component: DaggerISAppComponent.DisputeConfirmationComponent_e446762eFactory =
            parent.disputeConfirmationComponent()

        val topNavComposeVmFactory =
            component.iSAppComponentImpl.factoryImplProvider4.get() as TopNavComposeVM.Factory

        // The view model comes from a newly made SwitchingProvider, not from the component fetched
        // above.
        val viewModelFactory = ISViewModelFactory(
            DaggerISAppComponent.DisputeConfirmationComponent_e446762eImpl.SwitchingProvider<DisputeConfirmationVM>()
        )

        disputeConfirmationLifecycleObserver = DisputeConfirmationLifecycleObserver(
            this,
            topNavComposeVmFactory,
            viewModelFactory
        )

    }

    /**
     * Returns the observer built in inject, so inject must run first.
     */
    override fun lifecycleObserver(): LifecycleObserver {
        return disputeConfirmationLifecycleObserver
    }

}
