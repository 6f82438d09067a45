package com.instacart.shopper.geo.level.experiment

import instacart.fulfillment.public_apis.lfw.geo_level_experiments.v1.GetGeoLevelExperimentsResponse
import kotlinx.coroutines.coroutineScope

/** Retrieves the GeoLevelExperiments from the gateway. */
public class GeoLevelExperimentFetchingRepoImpl(
    private val gateway: suspend () -> Result<GetGeoLevelExperimentsResponse>,
) {

    /** Fetch the geo level experiments from the gateway. */
    private suspend fun fetchExperiments(): GetGeoLevelExperimentsResponse = coroutineScope {
        val result = gateway()
        // A failed Result is rethrown, so callers get the gateway's exception directly instead of
        // a Result.
        result.fold(
            { response -> response },
            { throw it }
        )
    }
}
