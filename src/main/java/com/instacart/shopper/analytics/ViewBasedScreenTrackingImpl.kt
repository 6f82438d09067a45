/*
 * Reports when a screen view starts and stops being seen, telling a ScreenTrackingObserver when
 * the view is fully visible while its lifecycle owner is in the foreground. startTracking checks a
 * feature toggle and waits for the view to attach to a window. startObserving then merges the two
 * signals into one boolean stream that calls onStart, onStop and, on disposal, onDestroy. The
 * subscription lives in one CompositeDisposable, which is cleared on restart and on detach.
 */
package com.instacart.shopper.analytics

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.core.utils.android.ext.isFullyVisible
import com.instacart.shopper.log.Codeowner_sharedshopper_analyticsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rx_lifecycle.isForeground
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Requirements for triggering onStart callback
 *
 * AND
 * - view is visible
 * - lifecycle owner is in the foreground
 *
 * Features:
 * - ignores state changes until the view first becomes visible in the foreground
 */
class ViewBasedScreenTrackingImpl(
    val view: View,
    val screen: AnalyticsScreen.Lfw,
    private val observer: ScreenTrackingObserver,
    private val analyticsRoulette: AnalyticsRouletteImpl,
) {

    /**
     * Clearing this disposes the observation chain, which in turn fires observer.onDestroy.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    fun startTracking() {
        // Disposes any chain from an earlier call, so repeated calls do not stack subscriptions.
        disposable.clear()

        // When the toggle is off, nothing is observed and no listeners are added.
        val enabled = analyticsRoulette.client.evaluate(FeatureToggle("ful_mf_android_view_based_screen_tracking"))

        if(!enabled) {
            return
        }

        if(view.isAttachedToWindow) {
            startObserving(screen)
        } else {
            // One-shot listener: it removes itself on attach, so a later reattach does not start a
            // second chain.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    startObserving(screen)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        // it could happen that the view was never attached to the window,
        // clear all subscriptions when it is detached
        if(!view.isAttachedToWindow) {
            disposable.clear()
        }
            // Also one-shot. After the first detach no listener remains, so tracking resumes only
            // if startTracking is called again.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    disposable.clear()
                }
            })
    }

    private fun startObserving(screen: AnalyticsScreen.Lfw) {
        // Without a lifecycle owner in the view tree, nothing is observed.
        view.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            val analyticsLifecycleOwner = AnalyticsScreenLifecycleOwner(lifecycleOwner, screen)
            val team: Team? = Codeowner_sharedshopper_analyticsimpl.CODEOWNER
            // Errors in the chain are logged with the team logger when a code owner is set.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            // Example: foreground true with visibility false gives false, which skipWhile drops.
            // Visibility turning true gives true, so onStart runs; visibility turning false gives
            // onStop. Repeated equal values are filtered out.
            Observables.combineLatest(
                analyticsLifecycleOwner.isForeground(),
                view.isFullyVisible().distinctUntilChanged())
                .map { it.first && it.second }
                .skipWhile { !it }
                .distinctUntilChanged()
                .doOnNext {
                    if(it) {
                        observer.onStart(analyticsLifecycleOwner)
                    } else {
                        observer.onStop(analyticsLifecycleOwner)
                    }
                }
                .doOnLifecycle(
                    {},
                    {
                        // The dispose callback runs when the disposable is cleared.
                        observer.onDestroy(analyticsLifecycleOwner)
                    }
                )
                .ignoreElements()
                .subscribeBy(onError = logger::e)
                .addTo(disposable)
        }
    }

    /**
     * Delegates its Lifecycle to the found owner and adds the screen through NamedScreen.
     */
    private class AnalyticsScreenLifecycleOwner(
        lifecycleOwner: LifecycleOwner,
        override val analyticsScreen: AnalyticsScreen.Lfw
    ): LifecycleOwner by lifecycleOwner, NamedScreen

}
