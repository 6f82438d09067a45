/*
 * Carries everything the batch acceptance screen needs to show a loaded batch as one ViewResult:
 * sheet texts and actions, tags, analytics, top bar buttons, map markers, shopper location, scrim
 * flag and text alignment. The nullable text and action fields let a sheet leave out any piece.
 * Tags, markers and buttons are collections that may simply be empty.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import androidx.compose.ui.text.style.TextAlign
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchAnalyticsData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchInfoData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchTagData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.EyebrowData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.MarkerData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.PrimaryActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.SecondaryActionData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.TextData
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.location.Location

/**
 * None of the sixteen parameters has a default, so every caller must pass each value explicitly,
 * including the nulls.
 */
data class LoadAvailableBatchResult(
    val tollMessage: TextData?,
    val sheetTitle: TextData?,
    val sheetSubtitle: TextData?,
    val sheetDescription: TextData?,
    val sheetWorkDescription: TextData?,
    val sheetAcceptAction: PrimaryActionData?,
    val sheetSecondaryAction: SecondaryActionData?,
    val sheetBatchTags: List<BatchTagData>,
    val analytics: BatchAnalyticsData,
    val topBarButtons: Set<TopBarData.Button>,
    val currentShopperLocation: Location?,
    val eyebrow: EyebrowData?,
    val info: BatchInfoData?,
    val markerData: List<MarkerData>,
    val withScrim: Boolean,
    val textAlign: TextAlign,
): ViewResult()
