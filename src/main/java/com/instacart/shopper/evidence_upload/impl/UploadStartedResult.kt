/*
 * Result emitted before an upload runs; it switches state to Uploading.
 */
package com.instacart.shopper.evidence_upload.impl

internal class UploadStartedResult: Result()
