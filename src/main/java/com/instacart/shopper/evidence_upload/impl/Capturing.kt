/*
 * Step type whose presence makes the upload screen show the camera.
 */
package com.instacart.shopper.evidence_upload.impl

import org.bouncycastle.math.raw.Nat256

class Capturing : Nat256()
