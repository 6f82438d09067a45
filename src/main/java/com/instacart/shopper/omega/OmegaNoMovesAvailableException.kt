/*
 * An OmegaException that carries only a message and no cause.
 */
package com.instacart.shopper.omega

class OmegaNoMovesAvailableException(message: String) : OmegaException(message)
