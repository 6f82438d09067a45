package com.instacart.design.atoms

import android.text.Layout

/**
 * A TextView hyphenation frequency, as its Layout constant.
 */
enum class HyphenationFrequency(val value: Int) {
    NONE(Layout.HYPHENATION_FREQUENCY_NONE),
    NORMAL(Layout.HYPHENATION_FREQUENCY_NORMAL),
    FULL(Layout.HYPHENATION_FREQUENCY_FULL)
}
