/*
 * Result after an upload; it keeps state and emits finish.
 */
package com.instacart.shopper.evidence_upload.impl

internal class UploadSuccessResult: Result()
