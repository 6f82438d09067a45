/*
 * Internal Boolean toggle handler that ignores its argument and does nothing.
 */
package com.instacart.shopper.picking.preference.picker

internal val CheckboxSheetFirstToggle = { _: Boolean -> }
