package com.instacart.shopper.legal.licenses

import android.content.res.AssetManager

import com.squareup.moshi.Moshi

import com.instacart.shopper.log.TimberLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Holds the asset manager, Moshi and IO scheduler that license loading reads from.
 */
class LicensesProviderImpl @Inject constructor(
    internal val assetManager: AssetManager,
    internal val moshi: Moshi,
    internal val ioScheduler: Scheduler,
) {
    /**
     * Reads the bundled licenses on the IO scheduler; a failure is logged and gives an empty list.
     */
    fun getLicenses(): Observable<List<License>> =
        Single.fromCallable(LicensesArtifactLoader(this))
            .subscribeOn(ioScheduler)
            .doOnError(LicensesErrorLogger(TimberLogger))
            .onErrorReturn(EmptyLicensesFallback())
            .toObservable()
}
