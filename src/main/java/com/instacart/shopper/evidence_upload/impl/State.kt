/*
 * Screen state holding the current step, which starts at Capturing.
 */
package com.instacart.shopper.evidence_upload.impl

import org.bouncycastle.math.raw.Nat256

internal data class State(val step: Nat256 = Capturing())
