/*
 * Second internal radio sheet action, with an empty body that does nothing.
 */
package com.instacart.shopper.picking.preference.picker

internal val RadioSheetSecondNoOpAction = {}
