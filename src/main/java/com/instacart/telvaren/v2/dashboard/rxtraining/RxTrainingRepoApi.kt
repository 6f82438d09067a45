/*
 * Strips the ISResultData wrapper so subscribers receive RxTrainingStatusResponse directly.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import io.reactivex.rxjava3.core.Single

class RxTrainingRepoApi(val rxTrainingEndpoint: RxTrainingEndpoint) {
    fun getTrainingStatus(): Single<RxTrainingStatusResponse> {
        // If data is null, the !! throws inside map, and the Single fails with that error.
        return rxTrainingEndpoint.getTrainingStatus().map { it.data!! }
    }
}
