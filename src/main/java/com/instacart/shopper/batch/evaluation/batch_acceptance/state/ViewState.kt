/*
 * Defines one immutable value holding everything needed to draw the view: a top bar, a map, the
 * sheet's texts, tags, items, toll, actions, analytics and info, plus completed milestones, an
 * alert spec, a scrim flag and the sheet's text alignment.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.batch.acceptance.sheet.BatchAnalyticsConfig
import com.instacart.shopper.batch.acceptance.sheet.BatchTagSpec
import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.batch.acceptance.sheet.OrderItemsConfig
import com.instacart.shopper.batch.acceptance.sheet.PrimaryActionConfig
import com.instacart.shopper.batch.acceptance.sheet.SecondaryActionConfig
import com.instacart.shopper.batch.acceptance.sheet.Toll
import com.instacart.shopper.batch.evaluation.map.BatchMapData
import com.instacart.shopper.batch.evaluation.topbar.TopBarData

/**
 * As a data class it compares field by field and offers copy(), so a new state can be made from an
 * old one with a few fields replaced. Thirteen fields are nullable; tags, order items, milestones,
 * the scrim flag and alignment must always be given. Because completedMilestones is a Set, a
 * milestone config that is equal to one already present is kept only once.
 */
data class ViewState(
    val topBarData: TopBarData?,
    val mapData: BatchMapData?,
    val sheetEyebrow: EyebrowConfig?,
    val sheetTitle: RichTextSpec?,
    val sheetSubtitle: RichTextSpec?,
    val sheetDescription: RichTextSpec?,
    val sheetBatchTags: List<BatchTagSpec>,
    val sheetOrderItemsState: OrderItemsConfig,
    val sheetWorkDescription: RichTextSpec?,
    val sheetToll: Toll?,
    val sheetPrimaryAction: PrimaryActionConfig?,
    val sheetSecondaryAction: SecondaryActionConfig?,
    val sheetBatchAnalyticsData: BatchAnalyticsConfig?,
    val sheetInfoData: InfoState?,
    val completedMilestones: Set<EyebrowConfig.MilestoneConfig>,
    val alertSpec: AlertSpec?,
    val withScrim: Boolean,
    val sheetTextAlign: TextAlign,
)
