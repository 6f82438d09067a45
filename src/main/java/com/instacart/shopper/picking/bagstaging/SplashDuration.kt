/*
 * A sealed marker type with no members, so its implementations must be declared in this same
 * module and package.
 */
package com.instacart.shopper.picking.bagstaging

sealed interface SplashDuration
