/*
 * Ties the host view model's effects to EffectConsumer for the life of the observed owner, then
 * sends the first ScreenLoad event. The subscription is tracked both here and in the fragment's
 * composite.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ViewLifecycleObserver(private val fragment: PartnerPickMetricsAssociateHostFragment) :
    DefaultLifecycleObserver {

    private var effectsDisposable: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The subscription exists before ScreenLoad is sent, so the effect it triggers has a
        // receiver. It is disposed when the view is destroyed.
        val subscription = fragment.viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EffectConsumer(fragment), ErrorConsumer)
        effectsDisposable = subscription
        fragment.disposable += subscription
        fragment.viewModel.processInput(PartnerPickMetricsAssociateHostEvent.ScreenLoad())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // remove on a CompositeDisposable also disposes the item, so effects stop here even before
        // the fragment itself is destroyed.
        effectsDisposable?.let { fragment.disposable.remove(it) }
        effectsDisposable = null
        super.onDestroy(owner)
    }
}
