/*
 * Holds one row's optional labels, images, label styles, divider settings and spacing as an
 * immutable data class implementing RowData, where every property has a default.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.trailmix.TMRow
import com.telvaren.coreui.R

/**
 * By default a row has no labels or images, uses CENTER divider type with NONE placement, and
 * takes its top margin and bottom padding from the is_spacing_0 dimension resource.
 */
data class RowDataImpl(
    override val startLabel1: String? = null,
    override val startLabel2: String? = null,
    override val startLabel3: String? = null,
    override val endLabel1: String? = null,
    override val endLabel2: String? = null,
    override val startImage1: Int? = null,
    override val endImage1: Int? = null,
    override val styles: RowData.LabelStyles = RowData.LabelStyles(),
    override val dividerType: TMRow.RowDividerType = TMRow.RowDividerType.CENTER,
    override val dividerPlacement: TMRow.RowDividerPlacement = TMRow.RowDividerPlacement.NONE,
    override val marginTop: Int = R.dimen.is_spacing_0,
    override val paddingBottom: Int = R.dimen.is_spacing_0
): RowData
