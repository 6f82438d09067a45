/*
 * Hosts the associate-metrics flow in a single child container, and its view model decides which
 * child screen fills it. ViewLifecycleObserver connects the view model's effects to
 * EffectConsumer, which calls putFragment. A successful sign-in comes back through finishOk as a
 * view model event.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.shopper.BaseFragment
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInFragment
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.security.verification.DaggerVerificationComponent
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PartnerPickMetricsAssociateHostFragment :
    BaseFragment<PartnerPickMetricsAssociateHostComponent.Parent>(R.layout.is_fragment_partnerpick_metrics_associate_host),
    PartnerPickSignInFragment.Listener {

    lateinit var vmFactory: ISViewModelFactory<PartnerPickMetricsAssociateHostVM>

    /**
     * vmFactory is passed as a lambda rather than a value, so the lateinit field is read only when
     * the delegate calls it, which must come after inject.
     */
    val viewModel by ViewModelDelegate(PartnerPickMetricsAssociateHostVM::class.java, { vmFactory }, false)

    // Disposed when the fragment is destroyed.
    val disposable = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    override fun inject(savedInstanceState: Bundle?, component: PartnerPickMetricsAssociateHostComponent.Parent) {
        // The generated view-model factory gets its dependencies through this provider, which is
        // built from the injected component.
        val provider = DaggerVerificationComponent.VerificationComponentImpl.VerificationApiProvider(component, 1)
        vmFactory = ISViewModelFactory(PartnerPickMetricsAssociateHostVM_Factory(provider))
    }

    override fun viewLifecycleObserver(): LifecycleObserver {
        return ViewLifecycleObserver(this)
    }

    /**
     * Intents are not acted on here; child screens change only through putFragment.
     */
    override fun navigate(intent: Intent) {
    }

    override fun finishOk(message: String?) {
        // The sign-in child reports success here. The message is ignored, and the view model
        // receives a SignInComplete event.
        viewModel.processInput(PartnerPickMetricsAssociateHostEvent.SignInComplete())
    }

    fun putFragment(fragment: BaseFragment<*>) {
        // replace removes whatever child already sits in the container, so only one child screen
        // is shown at a time.
        childFragmentManager.commit {
            replace(R.id.is_partnerPick_metricsAssociate_host, fragment)
        }
    }
}
