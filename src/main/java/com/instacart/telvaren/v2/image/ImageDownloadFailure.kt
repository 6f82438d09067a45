/*
 * Wraps a load error, possibly null, as the cause for logged image failures.
 */
package com.instacart.telvaren.v2.image

class ImageDownloadFailure(cause: Throwable?): Throwable(cause)
