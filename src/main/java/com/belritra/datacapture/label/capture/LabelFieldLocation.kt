package com.belritra.datacapture.label.capture

import android.graphics.RectF
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.sdk.extensions.createSdcRect
import com.belritra.datacapture.label.data.LabelFieldLocationType
import com.belritra.datacapture.label.internal.module.capture.NativeLabelFieldLocation
import com.belritra.datacapture.tools.internal.sdk.NativeImpl

/**
 * Wraps a native field location. The extra constructors are private, so callers create instances
 * only through the companion factories.
 */
class LabelFieldLocation(impl: NativeLabelFieldLocation) : LabelFieldLocationProxy {

    /**
     * Edge values are packed into a native rect unchanged. Their order is not checked here.
     */
    private constructor(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) : this(NativeLabelFieldLocation.createWithRect(createSdcRect(left, top, right, bottom)))

    private constructor(rect: Rect) : this(NativeLabelFieldLocation.createWithRect(rect))

    /**
     * A predefined region that is resolved relative to the label, rather than an explicit rect.
     */
    private constructor(locationType: LabelFieldLocationType) :
            this(NativeLabelFieldLocation.createWithType(locationType))

    /**
     * Every native access goes through this adapter, which holds the wrapped instance.
     */
    private val adapter: LabelFieldLocationProxyAdapter = LabelFieldLocationProxyAdapter(impl)

    @NativeImpl
    override fun _impl(): NativeLabelFieldLocation = adapter._impl()

    companion object {

        // The predefined factories below each return a new instance per call.
        @JvmStatic
        fun topLeft() = LabelFieldLocation(LabelFieldLocationType.TOP_LEFT)

        @JvmStatic
        fun top() =
            LabelFieldLocation(LabelFieldLocationType.TOP)

        @JvmStatic
        fun topRight() = LabelFieldLocation(LabelFieldLocationType.TOP_RIGHT)

        @JvmStatic
        fun right() = LabelFieldLocation(LabelFieldLocationType.RIGHT)

        @JvmStatic
        fun bottomRight() = LabelFieldLocation(LabelFieldLocationType.BOTTOM_RIGHT)

        @JvmStatic
        fun bottom() =
            LabelFieldLocation(LabelFieldLocationType.BOTTOM)

        @JvmStatic
        fun bottomLeft() = LabelFieldLocation(LabelFieldLocationType.BOTTOM_LEFT)

        @JvmStatic
        fun left() =
            LabelFieldLocation(LabelFieldLocationType.LEFT)

        @JvmStatic
        fun center() =
            LabelFieldLocation(LabelFieldLocationType.CENTER)

        /**
         * A predefined location that covers the whole captured label.
         */
        @JvmStatic
        fun wholeLabel() = LabelFieldLocation(LabelFieldLocationType.WHOLE_LABEL)

        /**
         * Creates an instance of [LabelFieldLocation].
         * @param left the left edge of the location
         * @param top the top edge of the location
         * @param right the right edge of the location
         * @param bottom the bottom edge of the location
         * @return an instance of [LabelFieldLocation]
         */
        @JvmStatic
        fun of(left: Float, top: Float, right: Float, bottom: Float): LabelFieldLocation =
            LabelFieldLocation(left, top, right, bottom)

        // The rect is handed to native as is, with no conversion.
        @JvmStatic
        fun of(location: Rect): LabelFieldLocation =
            LabelFieldLocation(location)

        /**
         * Creates an instance of [LabelFieldLocation].
         * @param location initialized [RectF]
         * @return an instance of [LabelFieldLocation]
         */
        @JvmStatic
        fun of(location: RectF): LabelFieldLocation = LabelFieldLocation(
            top = location.top,
            left = location.left,
            right = location.right,
            bottom = location.bottom
        )
    }
}
