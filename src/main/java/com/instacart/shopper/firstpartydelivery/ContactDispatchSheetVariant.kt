/*
 * Selects which sheet layout createContactDispatchSheet builds.
 */
package com.instacart.shopper.firstpartydelivery

enum class ContactDispatchSheetVariant {
    Confirmation,
    Information,
}
