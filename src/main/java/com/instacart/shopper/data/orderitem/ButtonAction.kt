/*
 * Lists the actions a Button's buttonAction field can name, where that field may also be null.
 */
package com.instacart.shopper.data.orderitem

enum class ButtonAction {
    REFUND,
    BACK,
    CONTINUE_UNFOUND_FLOW,
    FORCE_MARK_FLOW
}
