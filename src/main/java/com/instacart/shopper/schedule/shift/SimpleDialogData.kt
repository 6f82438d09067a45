package com.instacart.shopper.schedule.shift

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * What a plain dialog shows: a title, a message and its buttons. Each button closes the dialog and
 * then runs its action.
 */
internal sealed class SimpleDialogData {

  class Action(val label: String, val onClick: () -> Unit = {})

  /**
   * A positive button and, when neutralAction is set, a neutral one beside it.
   */
  data class TwoActions(
    val title: String,
    val message: String,
    val positiveAction: Action,
    val neutralAction: Action?,
  ) : SimpleDialogData()
}

internal fun AppCompatActivity.showDialog(dialogData: SimpleDialogData) {
  when (dialogData) {
    is SimpleDialogData.TwoActions -> AlertDialog.Builder(this)
      .setTitle(dialogData.title)
      .setMessage(dialogData.message)
      .setPositiveButton(dialogData.positiveAction.label) { _, _ -> dialogData.positiveAction.onClick() }
      .apply {
        dialogData.neutralAction?.let { action ->
          setNeutralButton(action.label) { _, _ -> action.onClick() }
        }
      }
      .show()
  }
}
