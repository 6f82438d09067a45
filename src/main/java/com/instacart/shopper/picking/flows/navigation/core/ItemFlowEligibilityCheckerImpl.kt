/*
 * A class with an explicit empty constructor and no members.
 */
package com.instacart.shopper.picking.flows.navigation.core

class ItemFlowEligibilityCheckerImpl constructor() {
}
