/*
 * Internal no-argument action for the radio sheet; calling it does nothing.
 */
package com.instacart.shopper.picking.preference.picker

internal val RadioSheetFirstNoOpAction = {}
