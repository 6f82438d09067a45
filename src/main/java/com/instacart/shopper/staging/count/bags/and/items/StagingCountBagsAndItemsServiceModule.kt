/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.instacart.shopper.staging.count.bags.and.items

class StagingCountBagsAndItemsServiceModule
