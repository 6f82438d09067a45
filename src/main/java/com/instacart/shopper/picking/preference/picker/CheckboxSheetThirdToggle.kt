/*
 * Third internal Boolean toggle handler; it accepts a Boolean and ignores it.
 */
package com.instacart.shopper.picking.preference.picker

internal val CheckboxSheetThirdToggle = { _: Boolean -> }
