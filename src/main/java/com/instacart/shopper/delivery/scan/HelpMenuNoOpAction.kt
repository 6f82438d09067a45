/*
 * Callable action whose invoke has no effect and returns Unit.
 */
package com.instacart.shopper.delivery.scan

internal object HelpMenuNoOpAction : () -> Unit {

  override fun invoke() {}
}
