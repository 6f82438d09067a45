/*
 * A configurable orientation step built from constructor values. Text comes from literal strings,
 * a TextResource or string resource ids resolved against Resources. The image comes from an
 * animation JSON reference or a drawable id, and construction fails when neither is given. equals,
 * hashCode and toString are written out over every constructor value, much like a data class.
 */
package com.instacart.telvaren.v2.orientation

import android.content.res.Resources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.instacart.telvaren.R
import com.instacart.shopper.ext.StringExt

class LegacyStep(override val trackingAction: String = "",
                 override val trackingEventState: String = "",
                 override val contentLayout: ContentLayout = ContentLayout.BottomSheet.Animation,
                 val titleTextResource: TextResource? = null,
                 private val subTitleText: String? = null,
                 private val lottieAnimationJson: String? = null,
                 @DrawableRes private val imageDrawable: Int? = null,
                 @StringRes val btnTextId: Int,
                 @StringRes val titleTextId: Int? = null,
                 @StringRes val subTitleTextId: Int? = null,
                 @StringRes val subTitle2TextId: Int? = null) : ISOrientationData() {

    /**
     * This runs before image is computed because it is declared first. A blank animation string
     * with no drawable throws IllegalArgumentException, so every LegacyStep has at least one of
     * the two.
     */
    init {
        if (lottieAnimationJson.isNullOrBlank() && imageDrawable == null) {
            throw IllegalArgumentException("We don't have enough info about this orientation")
        }
    }

    override fun buttonText(resources: Resources): String {
        return resources.getString(btnTextId)
    }

    override fun titleText(resources: Resources): String? {
        // titleTextResource takes priority over titleTextId even when its evaluate returns null;
        // titleTextId is read only when no TextResource was passed.
        return if (titleTextResource != null) titleTextResource.evaluate(resources) else titleTextId?.run { resources.getString(this) }
    }

    override fun subTitleText(resources: Resources): String? {
        // A literal subtitle that passes StringExt.isNotEmptyNorNull wins over subTitleTextId;
        // null is returned only when neither applies.
        return when {
            StringExt.isNotEmptyNorNull(subTitleText) -> subTitleText
            subTitleTextId != null -> resources.getString(subTitleTextId)
            else -> null
        }
    }

    override fun subTitle2Text(resources: Resources): String? {
        return subTitle2TextId?.run { resources.getString(this) }
    }

    /**
     * Only an animation string that ends in .json after trimming becomes an Animation, and it is
     * stored trimmed; otherwise the drawable is used. Example: " intro.json " yields
     * Animation("intro.json"), while "intro.txt" with no drawable passes init but leaves image
     * null.
     */
    override val image: Image? = when {
        lottieAnimationJson?.trim()?.endsWith(".json") == true -> Image.Animation(lottieAnimationJson.trim())
        imageDrawable != null -> Image.Drawable(imageDrawable)
        else -> null
    }

    /**
     * Returns the same drawable as the base class default.
     */
    override fun headerIcon(): Int {
        return R.drawable.is_chat_smile
    }

    /**
     * Dynamic keeps the identity equals of Any, so two steps match on titleTextResource only when
     * they hold the same object or both hold null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyStep) return false
        return trackingAction == other.trackingAction &&
            trackingEventState == other.trackingEventState &&
            contentLayout == other.contentLayout &&
            titleTextResource == other.titleTextResource &&
            subTitleText == other.subTitleText &&
            lottieAnimationJson == other.lottieAnimationJson &&
            imageDrawable == other.imageDrawable &&
            btnTextId == other.btnTextId &&
            titleTextId == other.titleTextId &&
            subTitleTextId == other.subTitleTextId &&
            subTitle2TextId == other.subTitle2TextId
    }

    /**
     * Folds each value in with the multiplier 31, with nulls adding 0, so steps that are equal
     * under equals produce the same hash.
     */
    override fun hashCode(): Int {
        var result = trackingAction.hashCode()
        result = 31 * result + trackingEventState.hashCode()
        result = 31 * result + contentLayout.hashCode()
        result = 31 * result + (titleTextResource?.hashCode() ?: 0)
        result = 31 * result + (subTitleText?.hashCode() ?: 0)
        // the empty image slot hashes as 0
        result = 31 * 31 * result + (lottieAnimationJson?.hashCode() ?: 0)
        result = 31 * result + (imageDrawable?.hashCode() ?: 0)
        // the empty headerIcon slot hashes as 0
        result = 31 * 31 * result + btnTextId
        result = 31 * result + (titleTextId?.hashCode() ?: 0)
        result = 31 * result + (subTitleTextId?.hashCode() ?: 0)
        result = 31 * result + (subTitle2TextId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LegacyStep(trackingAction=$trackingAction, trackingEventState=$trackingEventState, " +
            "contentLayout=$contentLayout, titleTextResource=$titleTextResource, subTitleText=$subTitleText, " +
            "image=null, lottieAnimationJson=$lottieAnimationJson, imageDrawable=$imageDrawable, " +
            "headerIcon=null, btnTextId=$btnTextId, titleTextId=$titleTextId, subTitleTextId=$subTitleTextId, " +
            "subTitle2TextId=$subTitle2TextId)"
}
