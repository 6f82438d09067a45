/*
 * Contract for reading, setting and observing a single Boolean visibility flag.
 */
package com.instacart.shopper.lfw

import com.jakewharton.rxrelay3.BehaviorRelay

interface LfwVisibilityRepo {

    fun isLfwVisible(): Boolean

    fun setLfwVisibility(visible: Boolean)

    fun observeLfwVisibility(): BehaviorRelay<Boolean>
}
