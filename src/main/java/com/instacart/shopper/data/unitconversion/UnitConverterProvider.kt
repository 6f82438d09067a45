/*
 * Read-only access to whichever UnitConverter is currently in use.
 */
package com.instacart.shopper.data.unitconversion

interface UnitConverterProvider {
    val unitConverter: UnitConverter
}
