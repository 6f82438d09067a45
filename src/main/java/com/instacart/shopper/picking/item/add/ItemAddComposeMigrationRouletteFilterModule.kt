/*
 * Declares a class with no members or annotations in this package.
 */
package com.instacart.shopper.picking.item.add

class ItemAddComposeMigrationRouletteFilterModule {

}
