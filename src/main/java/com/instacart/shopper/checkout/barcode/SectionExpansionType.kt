/*
 * Picks which of the two detail sections a ToggleSection result targets.
 */
package com.instacart.shopper.checkout.barcode

enum class SectionExpansionType { DETAILS, ADDITIONAL_DETAILS }
