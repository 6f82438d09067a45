/*
 * Effect that signals the evidence upload flow has finished.
 */
package com.instacart.shopper.evidence_upload.impl

internal class FinishEffect: Effect()
