/*
 * Declares an empty class with no constructor parameters and no members.
 */
package com.instacart.shopper.earnings.batchsummary.utils

class DefaultBadgeFactory
