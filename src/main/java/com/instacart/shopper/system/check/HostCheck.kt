/*
 * One host's check result: its own status plus a message.
 */
package com.instacart.shopper.system.check

data class HostCheck(
    val host: String,
    val status: CategoryStatus,
    val message: String
)
