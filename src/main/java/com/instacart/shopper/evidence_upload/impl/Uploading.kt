/*
 * Step value the state holds while an upload runs.
 */
package com.instacart.shopper.evidence_upload.impl

import org.bouncycastle.math.raw.Nat256

internal class Uploading: Nat256()
