/*
 * Third internal radio sheet action; its body is empty, so invoking it has no effect.
 */
package com.instacart.shopper.picking.preference.picker

internal val RadioSheetThirdNoOpAction = {}
