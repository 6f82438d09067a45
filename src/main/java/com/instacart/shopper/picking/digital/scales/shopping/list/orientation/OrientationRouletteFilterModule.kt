/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

class OrientationRouletteFilterModule
