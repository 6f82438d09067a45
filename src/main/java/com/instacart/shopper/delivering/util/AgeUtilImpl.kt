/*
 * Picks a delivery's minimum legal age and, as an RxJava predicate, filters out ids equal to a
 * batch id. The one constructor argument is cast to whatever type each method needs.
 */
package com.instacart.shopper.delivering.util

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.omega.state.meta.getLegalAge
import io.reactivex.rxjava3.functions.Predicate

/**
 * [deliveryRoulette] holds a [DeliveryRouletteImpl] when used for [getLegalAge]
 * and an [ISBatch] when used as a predicate.
 */
class AgeUtilImpl(
  val deliveryRoulette: Any,
) : Predicate<ISOptional<String>> {

  /**
   * Passes when the value differs from the batch id as a string, so a null value also passes.
   */
  override fun test(it: ISOptional<String>): Boolean {
    return it.value != (deliveryRoulette as ISBatch).id.toString()
  }

  /**
   * Takes the meta path when meta exists and either the toggle is on or restriction details are
   * present; null restriction details on that path give 0.
   */
  fun getLegalAge(delivery: ISOrderDelivery, omegaMeta: OmegaMetaWithItemRestriction?): Int {
    return if (omegaMeta != null && ((deliveryRoulette as DeliveryRouletteImpl).client.evaluate(FeatureToggle("shopper-delivery-android-use-meta-min-age")) || omegaMeta.itemRestrictionDetails.isNotEmptyNorNull())) {
      omegaMeta.itemRestrictionDetails?.getLegalAge() ?: 0
    }
    else {
      delivery.identificationMinAge
    }
  }
}
