/*
 * A shared no-op error callback that matches CircularMapIconTarget's onErrorAction type.
 */
package com.instacart.shopper.maps.utilities.views

object EmptyErrorAction:()->Unit {
    override fun invoke() {
        //no-op
    }
}
