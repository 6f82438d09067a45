/*
 * Internal empty action used as the default onDismissRequest of PreferencePickerSheetSpec.
 */
package com.instacart.shopper.picking.preference.picker

internal val PreferencePickerSheetSpecDismissAction = {}
