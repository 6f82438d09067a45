/*
 * Keeps the visibility flag in a BehaviorRelay that starts as false, so reads, writes and every
 * observer share one current value.
 */
package com.instacart.shopper.lfw

import com.jakewharton.rxrelay3.BehaviorRelay

class LfwVisibilityRepoImpl : LfwVisibilityRepo {

    @JvmField
    val isLfwVisibleRelay: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(false)

    override fun isLfwVisible(): Boolean {
        return isLfwVisibleRelay.value!!
    }

    override fun setLfwVisibility(visible: Boolean) = isLfwVisibleRelay.accept(visible)

    override fun observeLfwVisibility(): BehaviorRelay<Boolean> {
        return isLfwVisibleRelay
    }
}
