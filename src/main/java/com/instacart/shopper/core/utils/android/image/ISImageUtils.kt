package com.instacart.shopper.core.utils.android.image

import android.content.ContentResolver
import com.instacart.shopper.core.utils.android.ext.writeBitmapToFile
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.annotation.IntRange
import androidx.exifinterface.media.ExifInterface
import com.instacart.shopper.core.utils.android.ext.closeSafely
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import okio.BufferedSource
import okio.buffer
import okio.source

object ISImageUtils {

    /**
     * Calculates bitmap dimensions to be either same as or less than maxImageSize,
     * if aspect ratio is not maintained during scaling than width is preferred
     * i.e, heightAfterScale = (heightBeforeScale / (widthBeforeScale / widthAfterScale))
     */
    @Suppress("SameParameterValue")
    @JvmStatic
    fun decodeSampledBitmapFromSource(
        inputSource: BufferedSource,
        reqWidth: Int,
        reqHeight: Int,
        useDensity: Boolean,
        rotation: Int
    ): Bitmap? {
        // use closes the source on every exit, including a null decode or a thrown exception.
        inputSource.use {
            val options = BitmapFactory.Options()
            // First decode with inJustDecodeBounds=true to check dimensions
            options.inJustDecodeBounds = true
            // The bounds pass reads from a peek, so the real decode below still starts at the
            // first byte.
            BitmapFactory.decodeStream(
                inputSource.peek().inputStream(),
                null, options
            )

            // Calculate inSampleSize
            // inJustDecodeBounds set to false to decodeBitmap with inSampleSize set
            options.inJustDecodeBounds = false
            options.inScaled = true
            // RGB_565 drops alpha and uses half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val rawWidth = options.outWidth
            val rawHeight = options.outHeight

            val scalingWidth: Int
            val scalingHeight: Int

            // Each branch fits one side only: landscape fits reqWidth and portrait fits reqHeight.
            // Example: raw 4000x3000 with req 2048x2048 gives 2048x1536, and raw 3000x4000 gives
            // 1536x2048.
            if (rawWidth < reqWidth && rawHeight < reqHeight) {
                scalingWidth = rawWidth
                scalingHeight = rawHeight
            } else if (rawWidth > rawHeight) {
                val aspectRatio = rawWidth.toFloat() / reqWidth
                scalingWidth = reqWidth
                scalingHeight = (rawHeight / aspectRatio).toInt()
            } else if (rawWidth < rawHeight) {
                val aspectRatio = rawHeight.toFloat() / reqHeight
                scalingWidth = (rawWidth / aspectRatio).toInt()
                scalingHeight = reqHeight
            } else {
                scalingWidth = reqWidth
                scalingHeight = reqHeight
            }
            // With inScaled set, decoding scales by inTargetDensity/inDensity, which is
            // scalingWidth/rawWidth, and the height follows the same ratio.
            val targetDensity = scalingWidth
            if (useDensity) {
                options.inDensity = rawWidth
                options.inTargetDensity = targetDensity
            } else {
                // Example: raw 8000x6000 with req 2048x2048 gives halves of 4000x3000. Both exceed
                // 2048 at size 1, so the size becomes 2, and at 2000 the loop stops.
                var inSampleSize = 1f
                if (rawHeight > reqHeight || rawWidth > reqWidth) {
                    val halfHeight = rawHeight / 2f
                    val halfWidth = rawWidth / 2f
                    // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                    // height and width larger than the requested height and width.
                    while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                        inSampleSize *= 2
                    }
                }
                options.inSampleSize = inSampleSize.toInt()
                options.inDensity = options.outWidth
                // The target is multiplied by the sample size because the pixels are already
                // subsampled. Example: 8000 raw with sample 2 decodes 4000 px, then 4000*4096/8000
                // = 2048.
                options.inTargetDensity = targetDensity * options.inSampleSize
            }
            var bitmap = BitmapFactory.decodeStream(inputSource.inputStream(), null, options)
            // Only positive rotations make a rotated copy. The source is then recycled, so only
            // the returned bitmap is valid.
            if (bitmap != null && rotation > 0) {
                val matrix = Matrix().apply {
                    preRotate(rotation.toFloat())
                }
                val finalBitmap =
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        false
                    )
                bitmap.recycle()
                bitmap = finalBitmap
            }
            return bitmap
        }
    }

    @JvmStatic
    fun scaleImage(imageFile: File, flags: Int) {
        // Bit 0 of flags raises the width cap and bit 1 the height cap from 2048 to 4096.
        val cappedWidth = if (flags and 1 != 0) 4096 else 2048
        val cappedHeight = if (flags and 2 != 0) 4096 else 2048
        downscaleBitmap(
            imageFile,
            min(cappedWidth, 4096),
            min(cappedHeight, 4096),
            false,
            80
        )
    }

    /**
     * Downscales a bitmap to match the given max width and max height.
     */
    @JvmStatic
    fun downscaleBitmap(
        imageFile: File,
        maxWidth: Int,
        maxHeight: Int,
        useDensity: Boolean,
        compressQuality: Int
    ) {
        // The source is opened before the rotation is read from a second stream on the same file;
        // rotationForImage closes that stream.
        val scaledBitmap = decodeSampledBitmapFromSource(
            imageFile.source().buffer(),
            maxWidth,
            maxHeight,
            useDensity,
            rotationForImage(imageFile.inputStream())
        ) ?: throw IOException("Failed to decode image from [${imageFile.name}]")

        // Writes back over imageFile, so the original image is replaced.
        scaledBitmap.writeBitmapToFile(imageFile, compressQuality)
        scaledBitmap.recycle()
    }

    @JvmStatic
    fun downscaleBitmap(
        maxWidth: Int,
        maxHeight: Int,
        imagePath: String,
        destinationPath: String
    ) {
        // decodeSampledBitmapFromSource closes this source.
        val inputSource = File(imagePath).source().buffer()

        val scaledBitmap = decodeSampledBitmapFromSource(
            inputSource,
            maxWidth,
            maxHeight,
            false,
            rotationForImage(File(imagePath).inputStream())
        ) ?: throw IOException("Failed to decode image from [$imagePath]")

        scaledBitmap.writeBitmapToFile(File(destinationPath), 80)
        scaledBitmap.recycle()
    }


    /**
     * Gets the bitmap scaled to match the given max width and max height and saves it to the output
     * path given.
     *
     * @param context          Required to access the content resolver, for loading the bitmap
     * @param imageUri        The bitmap image uri
     * @param destinationPath  The path the scaled bitmap is written to
     * @param maxWidth         The max width allowed of the image
     * @param maxHeight        The max height of the image
     */
    @JvmStatic
    fun downscaleBitmap(
        context: Context,
        imageUri: Uri,
        destinationPath: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        // The rotation read and the decode each open their own stream, because rotationForImage
        // closes the one it is given.
        val rotation = rotationForImage(getInputStream(context, imageUri))
        val scaledBitmap = decodeSampledBitmapFromSource(
            getInputStream(context, imageUri).source().buffer(),
            maxWidth,
            maxHeight,
            false,
            rotation
        )
            ?: throw IOException("Failed to decode image from [$imageUri]")

        scaledBitmap.writeBitmapToFile(File(destinationPath), 80)
        scaledBitmap.recycle()
    }

    @JvmStatic
    fun getInputStream(
        context: Context,
        imageUri: Uri
    ): InputStream {
        val validSchemes: Array<String?> =
            arrayOf(ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_ANDROID_RESOURCE)
        val scheme = imageUri.scheme
        // Content, file and android.resource URIs go through the resolver. Any other scheme,
        // including none, is read as a plain file path.
        return if (validSchemes.contains(scheme)) {
            context.contentResolver.openInputStream(imageUri)
                ?: throw java.io.FileNotFoundException("Resolver.inputStream was null")
        } else {
            val path = imageUri.path
                ?: throw java.io.FileNotFoundException("InputSource: path for $imageUri is null, ")
            java.io.FileInputStream(java.io.File(path))
        }
    }

    /**
     * Open the given input stream, and return the image rotation as reported by the EXIF
     * data. This may be 0, 90, 180, or 270. Defaults to 0, and returns 0 if an
     * [IOException] occurs.
     *
     * @param inputStream The input stream to the image. Will be closed before return.
     * @return The image rotation
     */
    @IntRange(from = 0, to = 270)
    @JvmStatic
    fun rotationForImage(
        inputStream: InputStream
    ): Int {
        // Only IOException maps to 0, and flipped or transposed orientations also fall to 0. Other
        // exceptions still propagate after the stream is closed.
        try {
            val exif =
                ExifInterface(inputStream)
            return when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
        } finally {
            inputStream.closeSafely()
        }
        return 0
    }
}
