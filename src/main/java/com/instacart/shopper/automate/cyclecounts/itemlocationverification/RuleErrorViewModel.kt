package com.instacart.shopper.automate.cyclecounts.itemlocationverification

/**
 * The rule error that an item location verification Error effect may carry; nothing reads its
 * contents.
 */
class RuleErrorViewModel
