/*
 * Result carrying a failure, visible only inside this module.
 */
package com.instacart.shopper.evidence_upload.impl

internal class ErrorResult(val error: Throwable) : Result()
