/*
 * Pairs a shift endpoint with a mapper from TimeBlock to a string-keyed map.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.data.availability.TimeBlock

class TimeOffEndpointWrapper(
    val endpoint: ShiftEndpoint,
    val timeBlockJsonMapper: (TimeBlock) -> Map<String, Any>,
)
