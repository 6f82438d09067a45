/*
 * Unchecked exception carrying three Int values for a title, description and close-action text.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

class ScanBagsException(val title: Int, val description: Int, val closeActionText: Int) :
    RuntimeException()
