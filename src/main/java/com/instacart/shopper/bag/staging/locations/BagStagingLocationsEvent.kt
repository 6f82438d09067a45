/*
 * Lists the events the bag staging locations screen feeds into its MVI flow: loading, submitting,
 * dismissing an error, and stepping one location's count up or down.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISBagLocation.BagLocationType
import com.instacart.shopper.mvi.MviEvent

sealed class BagStagingLocationsEvent : MviEvent() {
  data class SubmitEntries(
    val bagLocationType: BagLocationType,
    val bagLocationSpecs: List<BagLocationSpec>,
  ) : BagStagingLocationsEvent() {
    // Specs come first when hashing and printing, unlike the constructor order
    override fun hashCode(): Int = bagLocationSpecs.hashCode() * 31 + bagLocationType.hashCode()

    /**
     * Overrides the data class default so the printed field order matches the hash order above.
     */
    override fun toString(): String =
      "SubmitEntries(bagLocationSpecs=$bagLocationSpecs, bagLocationType=$bagLocationType)"
  }

  /**
   * Both fields are nullable, so a load may arrive without a location type or prior entries.
   */
  data class ScreenLoad(
    val locationType: BagLocationType?,
    val existingEntries: List<BagLocationEntry>?,
  ) : BagStagingLocationsEvent()

  /**
   * A plain class, so two instances are never equal.
   */
  class DismissError : BagStagingLocationsEvent()

  /**
   * A location is picked out by its name together with its type.
   */
  data class BagLocationIncrement(
    val bagLocationName: String,
    val bagLocationType: BagLocationType,
  ) : BagStagingLocationsEvent()

  data class BagLocationDecrement(
    val bagLocationName: String,
    val bagLocationType: BagLocationType,
  ) : BagStagingLocationsEvent()
}
