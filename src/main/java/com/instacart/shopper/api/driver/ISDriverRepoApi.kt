package com.instacart.shopper.api.driver

import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import okhttp3.MultipartBody

interface ISDriverRepoApi : DriverProvider {
    /**
     * attrs runs with the current ISDriver as receiver and returns the changed driver.
     */
    fun updateDriver(
        attrs: ISDriver.() -> ISDriver
    ): SingleFlatMapCompletable<*>

    /**
     * Errors are replaced by a fallback item instead of ending the stream.
     */
    fun getDriverSavingLocally(): ObservableOnErrorReturn<*>
    fun deleteAllDrivers(): Completable
    fun updateDriverSetting(
        attrs: ISDriverSetting.() -> ISDriverSetting
    ): SingleFlatMapCompletable<*>

    /**
     * LinkedHashMap keeps the keys in insertion order. On error this resumes with a fallback
     * Completable instead of failing.
     */
    fun patchDriverFromMap(driverMap: LinkedHashMap<String, Any?>): CompletableResumeNext

    fun patchDriverAddress(driverAddress: ISAddress): SingleFlatMapCompletable<*>

    fun getZones(): Single<ISResultData<ISDriverZonesScreen>>

    fun updateZones(
        updatedZones: ArrayList<*>
    ): Single<*>

    fun createProfilePhoto(photo: MultipartBody.Part): Single<ISResultData<ISProfilePhoto>>
    fun tokenizeCard(request: ISTokenizeRequest): SingleMap<*, *>
    fun startBreak(): Completable
    fun endBreakEarly(): Completable
}
