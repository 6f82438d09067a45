/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.instacart.shopper.checkout.compliance.instructions

import javax.inject.Inject

class DataTransformerImpl @Inject constructor(
)
