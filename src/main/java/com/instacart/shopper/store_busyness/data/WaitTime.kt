/*
 * Display pair of a wait-time title and an optional icon.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.design.icon.IconResource

data class WaitTime(
    val title: String,
    val icon: IconResource?
)
