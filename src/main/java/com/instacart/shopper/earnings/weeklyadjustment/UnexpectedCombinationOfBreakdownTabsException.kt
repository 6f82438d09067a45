package com.instacart.shopper.earnings.weeklyadjustment

/**
 * Signals breakdown tabs whose titles are partly empty and partly non-empty.
 */
internal class UnexpectedCombinationOfBreakdownTabsException : Exception(
    "Some breakdown tab titles were empty and some were non-empty -- this is an illegal state."
)
