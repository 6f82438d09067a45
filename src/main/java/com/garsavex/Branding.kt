/*
 * Holds an immutable set of optional color and drawable resource values for verification screens,
 * with a mutable Builder that collects them and creates the instance. Equality covers the thirteen
 * constructor values, while hashCode and toString also reserve positions for named fields that are
 * always null here. DrawableProvider describes a parcelable source of a drawable whose loading can
 * fail.
 */
package com.garsavex

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.io.IOException

/**
 * Used to represent custom branding in Verifications
 */
class Branding(
    @ColorInt val primary: Int?,
    @ColorInt val secondary: Int?,
    @ColorInt val background: Int?,
    @ColorInt val onBackground: Int?,
    @ColorInt val onBackgroundSecondary: Int?,
    @ColorInt val cameraOverlay: Int?,
    @ColorInt val onCameraOverlay: Int?,
    @ColorInt val outline: Int?,
    @ColorInt val error: Int?,
    @ColorInt val success: Int?,
    @ColorInt val onPrimary: Int?,
    @ColorInt val onSecondary: Int?,
    @DrawableRes val logo: Int?
)  {

    /**
     * Implementations can be written to a Parcel, and loadImage may return null or throw
     * IOException, so callers must handle both.
     */
    interface DrawableProvider : Parcelable {
        @Throws(IOException::class)
        fun loadImage(): Drawable?
    }

    /**
     * Two instances are equal only when all thirteen values match, with null equal only to null,
     * so a null color and a 0 color differ.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is Branding) return false
        return primary == other.primary &&
                secondary == other.secondary &&
                background == other.background &&
                onBackground == other.onBackground &&
                onBackgroundSecondary == other.onBackgroundSecondary &&
                cameraOverlay == other.cameraOverlay &&
                onCameraOverlay == other.onCameraOverlay &&
                outline == other.outline &&
                error == other.error &&
                success == other.success &&
                onPrimary == other.onPrimary &&
                onSecondary == other.onSecondary &&
                logo == other.logo
    }

    /**
     * Folds the same values that equals compares with the usual 31 multiplier, so equal instances
     * hash alike; a null value adds 0, so an instance with every value null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = primary?.hashCode() ?: 0
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (onBackground?.hashCode() ?: 0)
        result = 31 * result + (onBackgroundSecondary?.hashCode() ?: 0)
        // onBackgroundTertiary is always null
        result *= 31
        result = 31 * result + (cameraOverlay?.hashCode() ?: 0)
        result = 31 * result + (onCameraOverlay?.hashCode() ?: 0)
        result = 31 * result + (outline?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        // buttonRadius is always null
        result *= 31
        result = 31 * result + (onPrimary?.hashCode() ?: 0)
        result = 31 * result + (onSecondary?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        // logoProvider, notificationIcon and font are always null
        return result * 31 * 31 * 31
    }

    override fun toString(): String {
        return ("Branding(primary=$primary, secondary=$secondary, background=$background, onBackground=$onBackground, onBackgroundSecondary=$onBackgroundSecondary, onBackgroundTertiary=null, cameraOverlay=$cameraOverlay, onCameraOverlay=$onCameraOverlay, outline=$outline, error=$error, success=$success, buttonRadius=null, onPrimary=$onPrimary, onSecondary=$onSecondary, logo=$logo, logoProvider=null, notificationIcon=null, font=null)"
                )
    }

    /**
     * Every property starts null, so any value left unset is null in the built Branding.
     */
    class Builder {
        var primary: Int? = null
        var secondary: Int? = null
        var background: Int? = null
        var onBackground: Int? = null
        var onBackgroundSecondary: Int? = null
        var cameraOverlay: Int? = null
        var onCameraOverlay: Int? = null
        var onPrimary: Int? = null
        var onSecondary: Int? = null
        var outline: Int? = null
        var success: Int? = null
        var error: Int? = null
        var logo: Int? = null

        /**
         * @return The Branding that was configured
         */
        fun build() =
            Branding(
                primary,
                secondary,
                background,
                onBackground,
                onBackgroundSecondary,
                cameraOverlay,
                onCameraOverlay,
                outline,
                error,
                success,
                onPrimary,
                onSecondary,
                logo
            )
    }
}
