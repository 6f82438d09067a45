/*
 * Error handler that ignores every Throwable it receives.
 */
package com.instacart.shopper.omega.transitioner

internal val OmegaMoveNoopHandler: (Throwable) -> Unit =  {

}
