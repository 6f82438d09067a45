/*
 * Setup hook that a support implementation runs when asked to initialize.
 */
package com.instacart.shopper.agent_support

interface SupportInitializer {
  fun initialize()
}
