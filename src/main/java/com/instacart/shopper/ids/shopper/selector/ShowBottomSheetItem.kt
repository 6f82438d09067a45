package com.instacart.shopper.ids.shopper.selector

/**
 * Wrapper as a function to apply to the bottom sheet component [ActionSheet].
 * @see [Selector]
 */
class ShowBottomSheetItem<T>(
    private val onSelectionChange: ((index: T, value: Int) -> Unit)? = null,
    private val data: T,
    private val dataList: List<T>
) : () -> Unit {

    override fun invoke() {
        // indexOf returns the first equal element, so duplicates all report the first position,
        // and -1 if data is absent.
        onSelectionChange?.invoke(data, dataList.indexOf(data))
    }
}
