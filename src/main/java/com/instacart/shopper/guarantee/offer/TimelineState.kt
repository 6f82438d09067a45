/*
 * A step's place in a timeline, deciding which connector segments show.
 */
package com.instacart.shopper.guarantee.offer

enum class TimelineState {
    START,
    MIDDLE,
    END
}
