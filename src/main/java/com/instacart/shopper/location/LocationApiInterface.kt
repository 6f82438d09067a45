/*
 * Describes a location source: dependency status, last and current fixes, request-driven fix
 * streams, need for location, and matching a location against recent fixes.
 */
package com.instacart.shopper.location

import com.instacart.shopper.common.ISOptional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface LocationApiInterface {
    val validDependencies: Observable<Boolean>
    val lastLocation: Location?
    fun currentLocation(): Observable<ISOptional<Location>>
    fun locations(locationRequest: LocationRequest): Observable<Location>
    val needsLocation: Observable<Boolean>
    fun recentNearLocation(location: Location): Single<ISLocationMatchData>
}
