/*
 * Holds one volatile flag whose writes are visible across threads; it starts false.
 */
package com.instacart.shopper.common

class InitializationLock () {
  @JvmField
  @Volatile
  var isInitialized: Boolean = false
}
