package com.instacart.shopper.ids.shopper.selector

/**
 * Wrapper as a function to apply to the bottom sheet component [ActionSheet].
 * @see [Selector]
 */
class ShowBottomSheetClose(
    private val onClose: (() -> Unit)? = null
) : (() -> Unit) {
    /**
     * Does nothing when no onClose was given.
     */
    override fun invoke() {
        onClose?.invoke()
    }
}
