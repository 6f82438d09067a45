package com.instabug.library.sessionreplay.model

import android.graphics.Bitmap
import com.instabug.library.sessionreplay.bitmap.BitmapUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a log entry for a screenshot, containing relevant information about the screenshot.
 *
 * @property bitmap The bitmap representation of the screenshot image.
 * @property identifier A unique identifier for the screenshot.
 * @property screenName The name of the screen where the screenshot was captured.
 * @property screenLongName A longer descriptive name of the screen.
 * @property timestamp The timestamp when the screenshot was captured.
 * @property orientation The screen orientation at the time of capture.
 * @property flagSecure A flag indicating if the screenshot was marked as secure.
 */
class ScreenshotLog private constructor(
    private var bitmap: Bitmap?,
    private val identifier: String,
    private val screenName: String,
    private val screenLongName: String,
    private val flagSecure: Boolean,
    private val orientation: String,
    private val timestamp: Long,
    private val sensitive: Boolean,
) :
    SessionReplayLog {
    /**
     * Returns the log type for this screenshot log.
     */
    override fun getLogType(): String = "SCREENSHOT"

    /**
     * Downscales the bitmap to a quarter of its size. If either side would drop below 400 pixels,
     * the bitmap is instead scaled so that its shorter side is 400 pixels. The aspect ratio is kept.
     *
     * @param bitmapUtils The utility to handle bitmap operations
     */
    fun downscale(bitmapUtils: BitmapUtils) {
        // A null bitmap stays null. Otherwise the field is replaced by the scaled copy.
        bitmap = bitmap?.let { bitmapOriginal ->
            val width = bitmapOriginal.width
            val height = bitmapOriginal.height
            var targetWidth = (width * 0.25).toDouble()
            var targetHeight = (height * 0.25).toDouble()

            // Example: 1080x2400 gives a quarter of 270x600. Since 270 < 400, scale = 400/1080 ≈
            // 0.37, so the target is 400x888. A shorter side under 400 is enlarged. For example,
            // 300x500 becomes 400x666.
            if (targetWidth < 400 || targetHeight < 400) {
                val scale = 400.0 / minOf(width, height)
                targetWidth = width * scale
                targetHeight = height * scale
            }

            // toInt truncates, so fractional pixels are dropped rather than rounded.
            val scaledTargetResolution: Pair<Int, Int> = Pair(targetWidth.toInt(), targetHeight.toInt())
            Bitmap.createScaledBitmap(bitmapOriginal, scaledTargetResolution.first, scaledTargetResolution.second, true) // Scale the bitmap
        }
    }

    /**
     * Converts the screenshot log entry to a JSON object for logging.
     *
     * @return A JSONObject containing the log data.
     * @throws JSONException if there is an error creating the JSON object.
     */
    @Throws(JSONException::class)
    override fun getSrJsonRep(): JSONObject {
        // Only these fields are serialized. The bitmap and the sensitive flag are never written to
        // the JSON.
        val srJsonRep = JSONObject()
        srJsonRep.put("timestamp", timestamp)
        // Must stay equal to getLogType().
        srJsonRep.put("log_type", "SCREENSHOT")
        srJsonRep.put("screenshot_identifier", identifier)
        srJsonRep.put("screen_name", screenName)
        srJsonRep.put("screen_long_name", screenLongName)
        srJsonRep.put("orientation", orientation)
        srJsonRep.put("is_flag_secure", flagSecure)
        return srJsonRep
    }

    /**
     * Builder class for creating a `ScreenshotLog` instance.
     *
     * This builder constructs a screenshot log entry by collecting the necessary properties
     * (bitmap, screen name, orientation, etc.) and generating the corresponding log entry.
     */
    class Builder {
        private var bitmap: Bitmap? = null
        private var screenName: String? = null
        private var screenLongName: String? = null
        /**
         * Zero means "not set": build() returns null while the timestamp is still 0.
         */
        private var timestamp: Long = 0
        private var flagSecure: Boolean = false
        private var identifier: String? = null
        private var extension: String? = null
        private var sensitive: Boolean = false

        /**
         * Sets the bitmap image for the screenshot.
         */
        fun onScreenshotTaken(bitmap: Bitmap?): Builder {
            this.bitmap = bitmap
            return this
        }

        /**
         * Sets the full name of the screen; it is reported as the screen's long name and its
         * last dot-separated part serves as the short screen name when none is set.
         */
        fun onScreenNameAvailable(screenName: String?): Builder {
            this.screenName = screenName
            return this
        }

        /**
         * Sets the value reported as the screen orientation.
         */
        fun onScreenLongNameAvailable(screenLongName: String): Builder {
            this.screenLongName = screenLongName
            return this
        }

        /**
         * Sets the timestamp of when the screenshot was captured.
         */
        fun onTimestampAvailable(timestamp: Long): Builder {
            this.timestamp = timestamp
            return this
        }

        /**
         * Sets a flag indicating if the screenshot was marked as secure.
         */
        fun onFlagSecureAvailable(flagSecure: Boolean): Builder {
            this.flagSecure = flagSecure
            return this
        }

        /**
         * Sets whether the screenshot is marked as sensitive.
         */
        fun sensitive(sensitive: Boolean): Builder {
            this.sensitive = sensitive
            return this
        }

        /**
         * Sets the value reported as the short screen name.
         */
        fun extension(extension: String?): Builder {
            this.extension = extension
            return this
        }

        /**
         * Sets the unique identifier for the screenshot (e.g., filename).
         */
        fun identifier(identifier: String?): Builder {
            this.identifier = identifier
            return this
        }

        /**
         * Builds and returns a `ScreenshotLog` instance with the provided data.
         *
         * The `ScreenshotLog` is created only if all required fields (`screenName`, `screenLongName`, `timestamp`)
         * are present. If any required field is missing, this method returns null.
         *
         * @return A `ScreenshotLog` instance or null if required fields are missing.
         */
        fun build(): ScreenshotLog? {
            // An empty string counts as present. Only null names or a zero timestamp reject the
            // build.
            if (screenName != null && screenLongName != null && timestamp != 0L) {
                // Example: a timestamp of 12345 with no identifier gives "sr_12345.jpeg".
                val identifierName =
                    identifier ?: String.format("sr_%s.jpeg", timestamp)

                // Example: "com.app.MainActivity" gives "MainActivity". A name without dots is
                // used whole.
                val extension = extension ?: screenName?.split(".")?.lastOrNull() ?: "NA"
                // The arguments are positional. The extension fills screenName, the builder's
                // screenName fills screenLongName, and screenLongName fills orientation.
                return ScreenshotLog(
                    bitmap,
                    identifierName,
                    extension,
                    screenName ?: "NA",
                    flagSecure,
                    screenLongName!!,
                    timestamp,
                    sensitive,
                )
            }
            return null
        }
    }
}
