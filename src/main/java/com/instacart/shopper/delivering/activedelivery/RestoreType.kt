/*
 * Lists three restore kinds: fresh start, configuration change and process death.
 */
package com.instacart.shopper.delivering.activedelivery

enum class RestoreType {
    FRESH,

    CONFIG_CHANGE,

    PROCESS_DEATH
}
