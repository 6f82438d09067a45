/*
 * Contract for loading the HowCartStarWorks screen data as a Single.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetHowCartStarWorks {
    operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
