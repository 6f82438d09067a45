/*
 * True for an empty optional; used to pass only photos without a stored status.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.common.ISOptional

import io.reactivex.rxjava3.functions.Predicate

object NotPresentPredicate : Predicate<ISOptional<*>> {
  override fun test(photoOptional: ISOptional<*>): Boolean = !photoOptional.isPresent
}
