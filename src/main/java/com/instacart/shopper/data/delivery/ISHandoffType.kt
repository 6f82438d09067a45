/*
 * Two handoff kinds; name() and valueOf() use these lowercase names exactly as written.
 */
package com.instacart.shopper.data.delivery

enum class ISHandoffType {
    runner_customer,
    runner_driver
}
