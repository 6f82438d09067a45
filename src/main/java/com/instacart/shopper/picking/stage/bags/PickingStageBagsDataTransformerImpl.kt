/*
 * Declares a class with a no-argument constructor and no members.
 */
package com.instacart.shopper.picking.stage.bags

class PickingStageBagsDataTransformerImpl() {
}
