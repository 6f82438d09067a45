/*
 * Mirrors the driver's isMapFirstExperienceEligible flag from the driver repo into a
 * BehaviorRelay, so the Go Online feature flag can be read synchronously or observed. The
 * subscription starts at construction and is disposed on logout.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.ext.filterNonEmpty
import com.instacart.shopper.log.Codeowner_sharedshopper_lfw_apiimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

class LfwGoOnlineFeatureApiImpl(api: ISDriverRepoApi) : UserLogoutCallback, LfwGoOnlineFeatureApi {

    /**
     * Starts at false, so reads made before any driver arrives return false; after logout or a
     * stream error it keeps its last value.
     */
    private val isFeatureEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val disposables = CompositeDisposable()

    init {
        val team = Codeowner_sharedshopper_lfw_apiimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // startWith pushes false into the relay first; after that, each driver emission that
        // passes filterNonEmpty pushes its eligibility flag.
        disposables += api
                .observeDriver()
                .filterNonEmpty()
                .map { driver -> driver.isMapFirstExperienceEligible }
                .startWith(Observable.just(false))
                .subscribeBy(
                        onError = logger::e,
                        onNext = isFeatureEnabledRelay::accept,
                )
    }

    override fun logout() {
        disposables.clear()
    }

    /**
     * The relay is created with a default, so value is not null here.
     */
    override fun isLfwGoOnlineEnabled(): Boolean = isFeatureEnabledRelay.value!!

    override fun observeIsLfwGoOnlineEnabled(): ObservableDistinctUntilChanged<Boolean, Boolean> {
        // Behaves like isFeatureEnabledRelay.distinctUntilChanged(): subscribers get the current
        // value first, then only changes.
        return ObservableDistinctUntilChanged(
                isFeatureEnabledRelay,
                Functions.identity(),
                ObjectHelper.equalsPredicate(),
        )
    }
}
