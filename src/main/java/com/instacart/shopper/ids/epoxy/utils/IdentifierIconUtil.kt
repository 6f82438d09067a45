/*
 * Supplies the badge color resources and display labels for multibatch identifiers, both keyed by
 * the same index from 0 to 10.
 */
package com.instacart.shopper.ids.epoxy.utils

import android.util.SparseIntArray
import com.instacart.shopper.ids.epoxy.R

/**
 * A getter, so each read builds a new SparseIntArray mapping index n to the badge color resource
 * for n.
 */
val IDS_IDENTIFIER_ICON_COLORS: SparseIntArray
    get() = SparseIntArray(11).apply {
        put(0, R.color.multibatch_identifier_0_badge_color)
        put(1, R.color.multibatch_identifier_1_badge_color)
        put(2, R.color.multibatch_identifier_2_badge_color)
        put(3, R.color.multibatch_identifier_3_badge_color)
        put(4, R.color.multibatch_identifier_4_badge_color)
        put(5, R.color.multibatch_identifier_5_badge_color)
        put(6, R.color.multibatch_identifier_6_badge_color)
        put(7, R.color.multibatch_identifier_7_badge_color)
        put(8, R.color.multibatch_identifier_8_badge_color)
        put(9, R.color.multibatch_identifier_9_badge_color)
        put(10, R.color.multibatch_identifier_10_badge_color)
    }

/**
 * Index 0 is "-" and 1 to 10 are letters with no "I", so index 9 is "J", lining up with the color
 * array by index.
 */
val IDS_IDENTIFIER_LABELS: List<String>
    get() = listOf("-", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K")
