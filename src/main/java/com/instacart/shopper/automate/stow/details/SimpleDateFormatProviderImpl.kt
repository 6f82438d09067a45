package com.instacart.shopper.automate.stow.details

/**
 * Declares no members, so it has no state or behaviour of its own.
 */
class SimpleDateFormatProviderImpl
