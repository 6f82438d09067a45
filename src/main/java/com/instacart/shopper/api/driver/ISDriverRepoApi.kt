/*
 * Declares the driver repository contract on top of DriverProvider: changing the stored driver and
 * its client settings through transform functions, patching the driver from a map or an address,
 * reading and updating zone selections, uploading a profile photo, tokenizing a card and starting
 * or ending a break. Every call returns an RxJava type, and only getDriverSavingLocally streams.
 */
package com.instacart.shopper.api.driver

import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.network.ISResultData

import com.instacart.shopper.data.driver.DriverClientSettings
import com.instacart.shopper.data.driver.ISDriver
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody

interface ISDriverRepoApi : DriverProvider {
    /**
     * transform receives the current ISDriver and returns the changed driver.
     */
    fun updateDriver(
        transform: (ISDriver) -> ISDriver
    ): Completable

    fun getDriverSavingLocally(): Observable<ISLce<ISDriver>>
    fun deleteAllDrivers(): Completable
    /**
     * Takes a transform over DriverClientSettings rather than the whole ISDriver.
     */
    fun updateDriverSetting(
        transform: (DriverClientSettings) -> DriverClientSettings
    ): Completable

    /**
     * LinkedHashMap keeps insertion order, and its values cannot be null, unlike the batch patch
     * bodies.
     */
    fun patchDriverFromMap(driverMap: LinkedHashMap<String, Any>): Completable

    fun patchDriverAddress(driverAddress: ISAddress): Completable

    fun getZones(): Single<ISResultData<ISDriverZonesScreen>>

    /**
     * Zone ids are Int, the type of ISDriverZone.id, and the result has the same type as getZones.
     */
    fun updateZones(
        updatedZones: ArrayList<Int>
    ): Single<ISResultData<ISDriverZonesScreen>>

    fun createProfilePhoto(photo: MultipartBody.Part): Single<ISResultData<ISProfilePhoto>>
    fun tokenizeCard(request: ISTokenizeRequest): Single<ISTokenizeResponse>
    fun startBreak(): Completable
    fun endBreakEarly(): Completable
}
