/*
 * Turns a VirtualBatch's evaluation sheet into display models: map markers built from each sheet
 * marker, and the primary action button. The action is either a plain button or a timer button,
 * chosen by whether the sheet has an expiry. The timer's length comes from the given time source.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.common.TrueTimeIFace
import com.instacart.shopper.location.Location
import com.instacart.shopper.virtual.batches.VirtualBatch
import java.util.concurrent.TimeUnit

fun VirtualBatch.toMarkerData(): List<MarkerData> {
  return batchEvaluationSheet.mapMarkers.map { marker ->
    val localIcon = marker.icon as? VirtualBatch.BatchEvaluationSheet.MapMarker.Icon.Local
    val remoteIcon = marker.icon as? VirtualBatch.BatchEvaluationSheet.MapMarker.Icon.Remote

    // Local icons keep their icon and take their own tint, or GRAYSCALE_00 if they have none, on a
    // GRAYSCALE_80 background. Other markers show the Cart icon tinted GRAYSCALE_80 on
    // GRAYSCALE_00, with a remote icon's url as imageUrl.
    MarkerData(
      imageUrl = remoteIcon?.url,
      icon = localIcon?.icon ?: Icons.Cart,
      tint = localIcon?.tint
        ?: if (localIcon == null) SemanticColor.SYSTEM_GRAYSCALE_80 else SemanticColor.SYSTEM_GRAYSCALE_00,
      tooltip = if(marker.tooltip != null) MarkerData.TooltipData(
        title = marker.tooltip.title,
        textColor = marker.tooltip.titleColor,
        backgroundColor = marker.tooltip.backgroundColor,
      ) else null,
      location = Location(latitude = marker.location.latitude, longitude = marker.location.longitude),
      backgroundColor = if (localIcon == null) SemanticColor.SYSTEM_GRAYSCALE_00 else SemanticColor.SYSTEM_GRAYSCALE_80,
      initialTooltip = marker.initialTooltip?.let {
        MarkerData.InitialTooltipData(
          text = it.title,
          textColor = it.titleColor,
          backgroundColor = it.backgroundColor,
        )
      },
    )
  }
}

fun VirtualBatch.toPrimaryActionData(
  trueTimeIFace: TrueTimeIFace,
  buttonLabel: RichTextSpec? = null,
  onTimerEnd: (() -> Unit)?,
): PrimaryActionData {
  val virtualBatch = this
  val expiresAt = virtualBatch.batchEvaluationSheet.expiresAt
  val label = buttonLabel ?: ResourceText(R.string.batch_acceptance_cta)
  val isEnabled = virtualBatch.batchEvaluationSheet.button.isEnabled

  // Without an expiry there is no countdown, so onTimerEnd becomes the button's click handler.
  if (expiresAt == null) return PrimaryActionData.ButtonActionData(
    text = label,
    isEnabled = isEnabled,
    onClick = onTimerEnd,
  )

  // A sheet expiring 4,500 ms from now gives 4 seconds, because toSeconds truncates. A sheet
  // expired 2,000 ms ago gives -2, which is clamped to 0. Total and remaining start equal, so the
  // countdown begins full.
  val millisecondsToExpiry = expiresAt.toEpochMilli() - trueTimeIFace.safeNow().time
  val seconds = TimeUnit.MILLISECONDS.toSeconds(millisecondsToExpiry).toInt()
  val remainingSeconds = if (seconds < 0) 0 else seconds

  return PrimaryActionData.TimerActionData(
    text = label,
    isEnabled = isEnabled,
    timeToAcceptModel = TimeToAcceptData(
      totalTime = remainingSeconds,
      remainingSecondsToAccept = remainingSeconds,
      soundData = null,
    ),
    onClick = onTimerEnd,
  )
}
