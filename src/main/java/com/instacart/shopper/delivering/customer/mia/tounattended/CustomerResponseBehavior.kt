/*
 * Lists the actions a customer response can lead to; mappers switch on these values to decide
 * which sheet to show, if any.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

enum class CustomerResponseBehavior {
    FOUND_CUSTOMER,
    LEAVE_AT_DOOR,
    MARK_RE_ATTEMPT,
    MARK_CANCEL,
    CONTACT_SUPPORT,
    START_TIMER,
    WAIT_THEN_MARK_RE_ATTEMPT,
    NO_OP
}
