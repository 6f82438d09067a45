/*
 * Transaction states, each paired with the lowercase string statusVal matches against.
 */
package com.instacart.shopper.earnings.transactions.model

enum class Status(val backingValue: String) {
    PROCESSING("processing"),
    PAID("paid"),
    FAILED("failed");
}
