package com.instacart.shopper.ids.compose.text

/**
 * TextProvider is at the heart of how text can be dynamically provided based
 * on the use context
 *
 * Views render string resources differently than Compose, and TextProvider
 * abstracts that difference
 */
interface TextProvider<ReturnType : Any> {
    /**
     * args defaults to empty, so callers can pass only a resource id.
     */
    fun fromResource(resId: Int, args: List<Any?> = emptyList()): ReturnType
}
