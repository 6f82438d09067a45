package com.instacart.shopper.voip

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
class TwilioWrapperImpl
