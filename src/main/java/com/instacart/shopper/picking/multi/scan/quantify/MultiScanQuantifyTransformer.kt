/*
 * Declares an empty transformer class for the multi-scan quantify screen.
 */
package com.instacart.shopper.picking.multi.scan.quantify

class MultiScanQuantifyTransformer
