/*
 * Converts the images held by a native ID result into Android bitmaps: a face image, plus a
 * cropped document and a full frame for each IdSide. Each image is a Kotlin lazy property, so
 * conversion runs once on first read, and later reads return the same Bitmap. The two side-based
 * getters only pick the cached value for a side. Instances come only from forNativeImpl.
 */
package com.belritra.datacapture.id.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.belritra.datacapture.core.common.graphic.ImageBuffer
import com.belritra.datacapture.core.internal.sdk.annotations.Mockable
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.id.internal.module.data.NativeIdImages

@Mockable
public class IdImages private constructor(private val nativeImpl: NativeIdImages) {

    /**
     * If the native side returns null, that null is cached as the result and no conversion is
     * attempted.
     */
    public val face: Bitmap? by lazy {
        nativeImpl.face?.asBitmap()
    }

    private val croppedDocumentFront: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.FRONT)?.asBitmap()
    }

    private val croppedDocumentBack: Bitmap? by lazy {
        nativeImpl.getCroppedDocument(IdSide.BACK)?.asBitmap()
    }

    private val frontFrame: Bitmap? by lazy {
        nativeImpl.getFrame(IdSide.FRONT)?.asBitmap()
    }

    private val backFrame: Bitmap? by lazy {
        nativeImpl.getFrame(IdSide.BACK)?.asBitmap()
    }

    /**
     * This delegates to frontFrame, so it returns the same Bitmap instance as
     * getFrame(IdSide.FRONT) and does not decode the image a second time.
     */
    public val frame: Bitmap? by lazy {
        frontFrame
    }

    /**
     * The when covers both IdSide values, so a new side would fail to compile here and in getFrame
     * until it is handled.
     */
    public fun getCroppedDocument(side: IdSide): Bitmap? {
        return when (side) {
            IdSide.FRONT -> croppedDocumentFront
            IdSide.BACK -> croppedDocumentBack
        }
    }

    public fun getFrame(side: IdSide): Bitmap? {
        return when (side) {
            IdSide.FRONT -> frontFrame
            IdSide.BACK -> backFrame
        }
    }

    /**
     * This reads all five lazy images on both objects, so a comparison can decode every image that
     * has not been decoded yet. frame is not compared on its own because it is frontFrame.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as IdImages

        if (face != other.face) return false
        if (croppedDocumentFront != other.croppedDocumentFront) return false
        if (croppedDocumentBack != other.croppedDocumentBack) return false
        if (frontFrame != other.frontFrame) return false
        if (backFrame != other.backFrame) return false

        return true
    }

    /**
     * This uses the same five fields in the same order as equals. Null fields add 0, so with every
     * image null the result is 0. With only a face hash of 5, the result is 5 * 31^4 = 4617605.
     */
    override fun hashCode(): Int {
        var result = face?.hashCode() ?: 0
        result = 31 * result + (croppedDocumentFront?.hashCode() ?: 0)
        result = 31 * result + (croppedDocumentBack?.hashCode() ?: 0)
        result = 31 * result + (frontFrame?.hashCode() ?: 0)
        result = 31 * result + (backFrame?.hashCode() ?: 0)
        return result
    }

    /**
     * BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded, which is why
     * this helper returns a nullable Bitmap.
     */
    private fun ByteArray.asBitmap(): Bitmap? {
        return BitmapFactory.decodeByteArray(this, 0, this.size)
    }

    /**
     * This rebuilds an ImageBuffer from the frame buffer's width, height and planes before
     * converting it, rather than decoding compressed bytes.
     */
    private fun NativeFrameData.asBitmap(): Bitmap {
        return ImageBuffer(this.imageBuffer.width, this.imageBuffer.height, this.imageBuffer.planes).toBitmap()
    }

    internal companion object {
        internal fun forNativeImpl(nativeImpl: NativeIdImages): IdImages {
            return IdImages(nativeImpl)
        }
    }
}
