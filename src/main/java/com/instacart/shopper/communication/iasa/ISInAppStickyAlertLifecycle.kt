/*
 * Observes a lifecycle owner and, while it is started, combines incoming alerts with the
 * suppression state and hands each distinct result to a handler on the main thread. onStart builds
 * the subscription and onStop disposes it. Because onStart first disposes any previous
 * subscription, the disposable field holds at most one live subscription.
 */
package com.instacart.shopper.communication.iasa

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class ISInAppStickyAlertLifecycle(
    private val inAppStickyAlertApi: ISInAppStickyAlertApi,
) : DefaultLifecycleObserver {

    private var disposable: Disposable? = null

    override fun onStart(owner: LifecycleOwner) {

        // An owner that is not a FragmentActivity gets no subscription at all.
        val context = (owner as? FragmentActivity)

        context?.let {

            disposable?.dispose()

            // combineLatest emits only after both the merged alert stream and the suppression
            // state have each emitted at least once.
            disposable = Observable.combineLatest(
                Observable.merge(
                    inAppStickyAlertApi.communicationRepository.unreadAlerts(),
                    inAppStickyAlertApi.communicationRepository.logisticsAlerts()
                ),
                inAppStickyAlertApi.suppressionState,
                ObserveCombiner(inAppStickyAlertApi),
            )
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ObserveErrorHandler(it),
                    onNext = ObserveNextHandler(inAppStickyAlertApi, it),
                )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        disposable?.dispose()
    }
}
