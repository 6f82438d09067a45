package com.instacart.shopper.omega.transitioner

/**
 * Raised by a move's start-with step to stop that step without stopping the move: the move still
 * runs after it.
 */
class OmegaCancelled : Exception()
