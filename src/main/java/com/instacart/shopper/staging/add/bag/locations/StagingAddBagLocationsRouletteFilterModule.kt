/*
 * Declares a class with no constructor parameters, members or behavior.
 */
package com.instacart.shopper.staging.add.bag.locations

class StagingAddBagLocationsRouletteFilterModule
