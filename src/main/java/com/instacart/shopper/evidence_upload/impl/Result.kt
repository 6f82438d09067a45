/*
 * Sealed base of upload results, so their when expressions are exhaustive.
 */
package com.instacart.shopper.evidence_upload.impl

import com.instacart.shopper.mvi.MviResult

internal sealed class Result: MviResult()
