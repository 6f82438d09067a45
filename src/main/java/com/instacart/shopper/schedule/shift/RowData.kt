/*
 * Describes one row's display content: three start labels, two end labels, optional start and end
 * images, spacing, per-label text styles and divider settings.
 */
package com.instacart.shopper.schedule.shift

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.instacart.design.R.style
import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R.dimen

interface RowData {
  val startLabel1: String?
  val startLabel2: String?
  val startLabel3: String?
  val endLabel1: String?
  val endLabel2: String?
  val startImage1: Int?
  val endImage1: Int?
  val marginTop: Int
  val paddingBottom: Int
  val styles: LabelStyles
  val dividerPlacement: TMRow.RowDividerPlacement
  val dividerType: TMRow.RowDividerType
  /**
   * Each label falls back to its default style, so callers set only the labels they restyle.
   */
  data class LabelStyles(
    @StyleRes val startLabel1: Int = style.ds_body_large_1,
    @StyleRes val startLabel2: Int = style.ds_body_medium_2_secondary,
    @StyleRes val startLabel3: Int = style.ds_body_medium_2_secondary,
    @StyleRes val endLabel1: Int = style.ds_body_large_1,
    @StyleRes val endLabel2: Int = style.ds_body_medium_2_secondary,
    @DimenRes val bottomPaddingLabel1: Int = dimen.is_spacing_0,
  )
}
