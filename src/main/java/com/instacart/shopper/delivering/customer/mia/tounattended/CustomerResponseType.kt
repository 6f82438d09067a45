/*
 * Lists the fallback customer responses, each with the string resource shown on its button;
 * declaration order sets the order of the fallback option list.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import androidx.annotation.StringRes
import com.instacart.shopper.delivering.customer.mia.impl.R

internal enum class CustomerResponseType(
    @StringRes val buttonTextResId: Int
) {
    FOUND_CUSTOMER(R.string.customer_mia_found_customer),
    LEAVE_AT_DOOR(R.string.customer_mia_asked_to_leave_at_door),
    WAIT(R.string.customer_mia_asked_to_wait),
    CANCEL(R.string.customer_mia_asked_to_cancel),
    NO_ANSWER(R.string.customer_mia_no_answer)
}
