/*
 * Carries the direction of one carousel scroll to listeners. Two events are equal exactly when
 * their directions match, and hashCode and toString are written by hand to agree with that rule.
 */
package com.instacart.design.compose.organisms.banner

class BannerCarouselScrollEvent(
    val direction: Direction
) {
    enum class Direction {
        Forward, Backward
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when (other) {
            is BannerCarouselScrollEvent -> {
                return direction == other.direction
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Seeding with a constant keeps the hash decided by direction alone, so equal events
        // always hash equally.
        var result = false.hashCode()
        result = 31 * result + direction.hashCode()
        return result
    }

    override fun toString(): String =
        "BannerCarouselScrollEvent(" +
                "isAutoScroll=false, " +
                "direction=$direction)"
}
