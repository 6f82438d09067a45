/*
 * Declares StripeCreatorImpl as an empty class with no members or constructor parameters.
 */
package com.instacart.shopper.earnings.stripe

class StripeCreatorImpl
