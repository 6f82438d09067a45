/*
 * Declares BypassCheckoutTransformerImpl with no body, constructor parameters or members.
 */
package com.instacart.shopper.checkout.bypass

class BypassCheckoutTransformerImpl
