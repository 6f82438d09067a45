/*
 * Carries the outcomes built from screen events; the step results keep the event's name and type
 * pair, and a close request travels wrapped in Effect.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import com.instacart.shopper.mvi.MviResult

sealed class BagStagingLocationsResult : MviResult() {
  data class Effect(val effect: BagStagingLocationsEffect.CloseScreen) : BagStagingLocationsResult()

  /**
   * Unlike the load event, the location type here is non-null.
   */
  data class ScreenLoad(
    val content: Content,
    val bagLocationType: BagLocationType
  ) : BagStagingLocationsResult()

  /**
   * The throwable may be null.
   */
  data class Error(val throwable: Throwable?) :
    BagStagingLocationsResult()

  data class BagLocationIncrement(
    val bagLocationName: String,
    val bagLocationType: BagLocationType,
  ) : BagStagingLocationsResult()

  data class BagLocationDecrement(
    val bagLocationName: String,
    val bagLocationType: BagLocationType,
  ) : BagStagingLocationsResult()
}
