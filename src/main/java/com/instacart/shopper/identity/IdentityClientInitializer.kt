/*
 * Declares one start-up hook for identity services.
 */
package com.instacart.shopper.identity

interface IdentityClientInitializer {
  fun initialize()
}
