package com.instacart.shopper.task.platform.taskStep

/**
 * @param indexOfElementInState The index of the element among the state's elements.
 * @param indexOfElementInForm The index of the element within its form.
 * @param indexOfRowInChoice The index of a row within a single choice's options.
 */
data class RowPosition(
    val indexOfElementInState: Int,
    val indexOfElementInForm: Int,
    val indexOfRowInChoice: Int
)
