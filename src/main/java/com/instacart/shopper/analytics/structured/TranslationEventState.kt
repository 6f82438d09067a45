/*
 * Enumerates three states; each ordinal follows declaration order, so reordering changes ordinals.
 */
package com.instacart.shopper.analytics.structured

enum class TranslationEventState {
    ORIGIN,
    TRANSLATED,
    TRANSLATING
}
