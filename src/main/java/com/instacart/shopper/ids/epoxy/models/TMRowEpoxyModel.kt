/*
 * Describes one list row as an immutable set of texts, styles, images and divider settings, and
 * copies them onto a TMRow view in bind. Zero (NO_RESOURCE) marks an unset resource id, so
 * optional styles, the end image and the background are applied only when nonzero. startImageType
 * picks the start image source, and each source goes through Coil's load.
 */
package com.instacart.shopper.ids.epoxy.models

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import coil.load
import coil.request.ImageRequest
import com.instacart.design.R.color
import com.instacart.shopper.core.utils.android.ext.setTextIfDifferent
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ids.epoxy.R.layout
import com.instacart.trailmix.TMRow
import com.instacart.trailmix.TMRow.RowDividerPlacement
import com.instacart.trailmix.TMRow.RowDividerType

/**
 * Android resource ids are never zero, so zero works as the "no resource" marker in every resource
 * field below.
 */
private const val NO_RESOURCE = 0

data class TMRowEpoxyModel(
  val startLabel1: CharSequence = "",
  val endLabel1: CharSequence = "",
  val startLabel2: CharSequence = "",
  val endLabel2: CharSequence = "",
  val startLabel3: CharSequence = "",
  val endLabel3: String = "",
  @StyleRes val startLabel1TextAppearance: Int = NO_RESOURCE,
  @StyleRes val startLabel2TextAppearance: Int = NO_RESOURCE,
  @StyleRes val startLabel3TextAppearance: Int = NO_RESOURCE,
  @StyleRes val endLabel1TextAppearance: Int = NO_RESOURCE,
  @StyleRes val endLabel2TextAppearance: Int = NO_RESOURCE,
  @StyleRes val endLabel3TextAppearance: Int = NO_RESOURCE,
  val startImageType: RowImageType = RowImageType.RESOURCE,
  @DrawableRes val startImageResource: Int = NO_RESOURCE,
  val startImageDrawable: Drawable? = null,
  val startImageBitmap: Bitmap? = null,
  val startImageUrl: String? = null,
  @DrawableRes val endImageResource: Int = NO_RESOURCE,
  @ColorRes val backgroundResource: Int = color.ds_system_grayscale_00,
  val dividerType: RowDividerType = RowDividerType.CENTER,
  val dividerPlacement: RowDividerPlacement = RowDividerPlacement.NONE,
  val paddingTop: Int? = null,
  val supportHtml: Boolean = false
) : EpoxyViewModel<TMRow>(layout.epoxy_tm_row) {

  /**
   * Declared in the class body, so it is outside the data class equals, hashCode and copy
   * parameters; two models that differ only in listener compare equal.
   */
  var clickListener: View.OnClickListener? = null

  // Applied to the request when the start image is loaded from a URL
  val startImageUrlRequestBuilder: ImageRequest.Builder.() -> Unit = {}

  /**
   * Selects which start image field bind reads; the other three are ignored for that model.
   */
  enum class RowImageType {
    RESOURCE, DRAWABLE, BITMAP, URL
  }

  override fun bind(row: TMRow) {
    super.bind(row)

    // Reset runs first so none of the setters below are undone by it.
    row.reset()
    // A null listener makes no call here, so the view keeps whatever listener it holds after
    // reset.
    clickListener?.let { row.setOnClickListener(it) }

    row.dividerType = dividerType
    row.dividerPlacement = dividerPlacement

    row.startLabel1.setTextIfDifferent(startLabel1)
    row.startLabel2.setTextIfDifferent(startLabel2)
    row.startLabel3.setTextIfDifferent(startLabel3)
    row.endLabel1.setTextIfDifferent(endLabel1)
    row.endLabel2.setTextIfDifferent(endLabel2)
    row.endLabel3.setTextIfDifferent(endLabel3)

    // Hidden only for RESOURCE with no id: RESOURCE with 0 gives GONE, while DRAWABLE with a null
    // drawable stays VISIBLE.
    row.startImage1.visibility =
      if (startImageType != RowImageType.RESOURCE || startImageResource != NO_RESOURCE) View.VISIBLE else View.GONE
    when (startImageType) {
      RowImageType.RESOURCE -> {
        if (startImageResource != NO_RESOURCE) {
          row.startImage1.load(startImageResource)
        } else {
          // Still issues a load with null data, so the view gets a new request instead of keeping
          // an earlier image.
          row.startImage1.load(null)
        }
      }
      RowImageType.DRAWABLE -> row.startImage1.load(startImageDrawable)
      RowImageType.BITMAP -> row.startImage1.load(startImageBitmap)
      RowImageType.URL -> row.startImage1.load(startImageUrl, builder = startImageUrlRequestBuilder)
    }

    // Zero here and in the checks below skips the call, leaving the view's current value in place.
    if (endImageResource != NO_RESOURCE) {
      row.endImage1.setImageResource(endImageResource)
    }
    if (backgroundResource != NO_RESOURCE) {
      row.setBackgroundResource(backgroundResource)
    }
    if (startLabel1TextAppearance != NO_RESOURCE) {
      row.startLabel1.setTextAppearance(startLabel1TextAppearance)
    }
    if (startLabel2TextAppearance != NO_RESOURCE) {
      row.startLabel2.setTextAppearance(startLabel2TextAppearance)
    }
    if (startLabel3TextAppearance != NO_RESOURCE) {
      row.startLabel3.setTextAppearance(startLabel3TextAppearance)
    }
    if (endLabel1TextAppearance != NO_RESOURCE) {
      row.endLabel1.setTextAppearance(endLabel1TextAppearance)
    }
    if (endLabel2TextAppearance != NO_RESOURCE) {
      row.endLabel2.setTextAppearance(endLabel2TextAppearance)
    }
    if (endLabel3TextAppearance != NO_RESOURCE) {
      row.endLabel3.setTextAppearance(endLabel3TextAppearance)
    }
  }
}
