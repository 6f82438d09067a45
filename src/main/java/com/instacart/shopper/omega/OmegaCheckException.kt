/*
 * OmegaException subtype that adds nothing beyond the message it passes up.
 */
package com.instacart.shopper.omega

class OmegaCheckException(message: String) : OmegaException(message)
