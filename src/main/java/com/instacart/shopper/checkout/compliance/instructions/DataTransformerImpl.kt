package com.instacart.shopper.checkout.compliance.instructions

/**
 * It has no constructor parameters, so injection needs no dependencies.
 */
@di.TelvaRen
class DataTransformerImpl @di.Inject constructor(
)
