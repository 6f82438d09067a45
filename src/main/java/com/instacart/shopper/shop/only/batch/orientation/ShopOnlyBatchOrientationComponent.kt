/*
 * Declares the parent contract inject relies on: a method returning the holder from which the app
 * component is taken.
 */
package com.instacart.shopper.shop.only.batch.orientation

import com.instacart.shopper.progress.tracker.ProgressTrackerRepoImplShowOrientationHolder

interface ShopOnlyBatchOrientationComponent {

  interface Parent {
    fun shopOnlyBatchOrientationComponent(): ProgressTrackerRepoImplShowOrientationHolder
  }
}
