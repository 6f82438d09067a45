/*
 * Event carrying a throwable that becomes an error result directly.
 */
package com.instacart.shopper.evidence_upload.impl

internal class PhotoSubmittedErrorEvent(val throwable: Throwable): Event()
