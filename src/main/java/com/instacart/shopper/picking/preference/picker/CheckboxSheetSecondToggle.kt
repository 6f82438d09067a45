/*
 * Second internal Boolean toggle handler, which also discards its argument without effect.
 */
package com.instacart.shopper.picking.preference.picker

internal val CheckboxSheetSecondToggle = { _: Boolean -> }
