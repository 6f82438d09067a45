/*
 * An option the shopper picked, with optional free-text details attached.
 */
package com.instacart.shopper.remove.batch

data class RemoveBatchOptionChoice(
    val option: CancellationOptions.RemoveBatchOption,
    val details : String? = null
)
