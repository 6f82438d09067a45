/*
 * A result that sets the state's isButtonLoading to isLoading.
 */
package com.instacart.shopper.french.check

class SetLoading(val isLoading: Boolean) : FrenchCheckResult()
