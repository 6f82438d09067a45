/*
 * Groups a scan attempt id with its required title text and optional subtitle, icon and failure
 * resolution.
 */
package com.instacart.telvaren.v2.model

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec

data class ScanStatusMessage(
  val scanAttemptId: String,
  val title: CompositeTextSpec,
  val subtitle: CompositeTextSpec?,
  val icon: IconSlot?,
  val failureResolution: FailureResolution?
)
