/*
 * Ways a batch can be accepted, each with its reporting key.
 */
package com.instacart.shopper.app.quality

enum class BatchAcceptanceType(val key: String) {
    LIST("list"),
    ADDON("add_on"),
    QUEUED("queued"),
    ASSIGNMENT("assignment")
}
