/*
 * Declares a class with no body, so it holds no state or behavior.
 */
package com.instacart.shopper.picking.flows.navigation.core

class BinAssignmentEligibilityCheckerImpl
