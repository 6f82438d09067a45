/*
 * Maps a RowWithInfo summary into a TimeOffStatusRow with an info icon whose tap opens the
 * summary's information dialog.
 */
package com.instacart.shopper.schedule.shift

import androidx.annotation.DimenRes
import com.instacart.design.R as DesignR
import com.telvaren.coreui.R as CoreUiR
import com.instacart.shopper.schedule.models.RowWithInfo
import com.instacart.trailmix.TMRow

/**
 * The dimension passed as horizontalPaddingDimenId is applied as bottom padding. The view model
 * passes 4pt for the time-off summary and 20pt for sick days.
 */
fun rowWithInfo(
    info: RowWithInfo,
    @DimenRes horizontalPaddingDimenId: Int,
    dividerPlacement: TMRow.RowDividerPlacement
): TimeOffStatusRow {
    return TimeOffStatusRow(
        rowData = RowDataImpl(
            startLabel1 = info.title,
            startLabel2 = info.subtitle,
            dividerPlacement = dividerPlacement,
            styles = RowData.LabelStyles(
                endLabel1 = DesignR.style.ds_body_large_1_secondary
            ),
            endImage1 = CoreUiR.drawable.is_info_circle,
            endLabel1 = info.endLabel,
            paddingBottom = horizontalPaddingDimenId
        ),
        endImageDialogData = info.info
    )
}
