/*
 * Tier levels; declaration order sets each ordinal, so TIER_UNKNOWN is 0.
 */
package com.instacart.shopper.achievement.api.data

enum class Tier {
    TIER_UNKNOWN,
    TIER_0,
    TIER_1,
    TIER_2,
    TIER_3,
}
