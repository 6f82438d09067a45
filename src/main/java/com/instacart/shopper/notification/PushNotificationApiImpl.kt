package com.instacart.shopper.notification

// Durations in milliseconds, starting with no initial delay.
val VIBRATION_PATTERN_LONG = buildList {
    add(0L)
    // 100 one-second buzzes with 500 ms gaps: 200 entries, 149,500 ms in all.
    repeat(99) {
        add(1000L)
        add(500L)
    }

    add(1000L)
}.toLongArray()
