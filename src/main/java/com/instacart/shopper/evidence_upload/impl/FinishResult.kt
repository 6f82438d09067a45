/*
 * Result that, like a successful upload, triggers the finish effect.
 */
package com.instacart.shopper.evidence_upload.impl

internal class FinishResult: Result()
