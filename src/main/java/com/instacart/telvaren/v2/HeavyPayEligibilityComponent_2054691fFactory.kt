package com.instacart.telvaren.v2

/**
 * Holds only the app component reference and declares no members of its own.
 */
class HeavyPayEligibilityComponent_2054691fFactory(
  val iSAppComponentImpl: ISAppComponentImpl,
)
