/*
 * Internal no-argument action with an empty body, so calling it does nothing.
 */
package com.instacart.shopper.picking.preference.picker

internal val CheckboxSheetNoOpAction = {}
