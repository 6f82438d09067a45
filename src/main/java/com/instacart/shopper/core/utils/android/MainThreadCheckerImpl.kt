package com.instacart.shopper.core.utils.android

/**
 * Declares a class with no members or behaviour.
 */
class MainThreadCheckerImpl
