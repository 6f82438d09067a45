/*
 * Passes only drivers whose isPartnerPick flag is set, for filtering RxJava driver streams.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.functions.Predicate

object PartnerPickDriverFilter : Predicate<ISDriver> {
  override fun test(driver: ISDriver) = driver.isPartnerPick
}
