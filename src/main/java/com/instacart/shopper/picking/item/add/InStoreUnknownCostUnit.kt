/*
 * Exception whose message reports an in-store UNKNOWN cost unit.
 */
package com.instacart.shopper.picking.item.add

class InStoreUnknownCostUnit : Exception("In-store - UNKNOWN cost unit")
