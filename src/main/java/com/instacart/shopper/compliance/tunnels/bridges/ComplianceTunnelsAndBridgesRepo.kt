/*
 * Contract for observing route-preference state, editing it locally with updateLocal, and pushing
 * it with save.
 */
package com.instacart.shopper.compliance.tunnels.bridges

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.LinkedHashMap

interface ComplianceTunnelsAndBridgesRepo {
    fun observe(): Observable<ComplianceTunnelsAndBridgesRepoModel>
    fun save(): Completable
    fun updateLocal(routePreferences: LinkedHashMap<String, Boolean>)
}
