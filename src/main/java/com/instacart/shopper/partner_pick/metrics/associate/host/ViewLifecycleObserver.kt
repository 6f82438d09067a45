package com.instacart.shopper.partner_pick.metrics.associate.host

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign

class ViewLifecycleObserver(private val fragment: PartnerPickMetricsAssociateHostFragment) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The subscription exists before ScreenLoad is sent, so the effect it triggers has a
        // receiver. It is disposed at fragment destroy.
        fragment.disposable += fragment.viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EffectConsumer(fragment), ErrorConsumer)
        fragment.viewModel.processInput(PartnerPickMetricsAssociateHostEvent.ScreenLoad())
    }
}
