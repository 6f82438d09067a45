/*
 * Names where a validation baseline came from, and gives each source a readable display name.
 */
package com.instacart.shopper.picking.validations

enum class BaselineSource(val displayName: String) {
    CUSTOMER_REQUESTED_CHANGE("Customer requested change"),
    CUSTOMER_SELECTED_REPLACEMENT("Customer selected replacement"),
    SUGGESTED_REPLACEMENT("Suggested replacement"),
    COMPLIANCE_REPLACEMENT("Compliance replacement"),
    ORDERED_ITEM("Customer ordered item");
}
