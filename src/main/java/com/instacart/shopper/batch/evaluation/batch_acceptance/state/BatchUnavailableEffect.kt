/*
 * Closed set of view effects: a toast with an optional action, a title and a completion callback,
 * or a sheet with a title and a description.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text

sealed class BatchUnavailableEffect : ViewEffect() {
  data class ShowToast(val action: ResourceText?, val title: Text, val onFinished: () -> Unit): BatchUnavailableEffect()

  data class ShowSheet(val title: ResourceText, val description: ResourceText): BatchUnavailableEffect()
}
