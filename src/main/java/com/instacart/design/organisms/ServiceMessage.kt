package com.instacart.design.organisms

/**
 * Equality compares the onSelected lambda by reference. Because title has no default, callers must
 * pass it by name.
 */
data class ServiceMessage(
    val colorStyle: ColorStyle = ColorStyle.REGULAR,
    val title: CharSequence,
    val message: CharSequence? = null,
    val icon: Icon? = null,
    val onSelected: (() -> Unit)? = null,
) {

    /**
     * Color styles for the message.
     */
    enum class ColorStyle { REGULAR, DETRIMENT }

    /**
     * Close - Accompanying icons for the message.
     *
     * Chevron - Accompanying icons for the message.
     */
    enum class Icon { CLOSE, CHEVRON }
}
