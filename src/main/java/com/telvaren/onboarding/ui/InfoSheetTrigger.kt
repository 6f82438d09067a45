package com.telvaren.onboarding.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.jakewharton.rxrelay3.PublishRelay
import com.telvaren.onboarding.model.ISSignupStep
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Tells the onboarding screen when a step's fragment has been shown, so that the step's info sheet
 * can follow it. Subscriptions added to disposables end when the activity is destroyed.
 */
class InfoSheetTrigger(owner: LifecycleOwner) {
    private val fragmentEvents = PublishRelay.create<Unit>()

    /** Emits once for each fragment event. */
    val infoSheetTrigger: Observable<Unit> = fragmentEvents

    /** The step being shown; its info sheet content is read when the trigger fires. */
    var currentStep: ISSignupStep? = null

    val disposables = CompositeDisposable().apply {
        LifecycleDisposable(owner, Lifecycle.Event.ON_DESTROY, this)
    }

    fun onFragmentEvent() {
        fragmentEvents.accept(Unit)
    }
}
