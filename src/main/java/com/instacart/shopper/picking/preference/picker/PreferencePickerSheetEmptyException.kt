/*
 * Unchecked exception whose message says the preference picker sheet has no content.
 */
package com.instacart.shopper.picking.preference.picker

class PreferencePickerSheetEmptyException :
    RuntimeException("In-Store: PreferencePickerSheet has no content")
