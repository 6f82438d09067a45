/*
 * Declares an empty class, visible only inside its Kotlin module, with no members or behavior.
 */
package com.instacart.shopper.picking.bag.preparation

internal class BagPreparationServiceModule
