/*
 * Builds the Completable that BatchNudgeRepoImpl.alertShown hands out: from a stored nudge, it
 * saves a copy of the nudge's settings with alertShown set to true under the batch id given at
 * construction.
 */
package com.instacart.shopper.batch_nudge

import com.instacart.shopper.dao.batch_nudge.BatchNudgeDaoSaveSettingsAction
import com.instacart.shopper.data.batch_nudge.BatchNudge
import com.instacart.shopper.data.batch_nudge.BatchNudgeSettings
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AlertShownMapper(
  private val impl: BatchNudgeRepoImpl,
  private val batchId: Long
) : Function<BatchNudge, CompletableSource> {

  override fun apply(nudge: BatchNudge): CompletableSource {
    // Every other settings field is copied unchanged, so alertShown is the only value that differs
    // from the stored settings.
    val updatedSettings = BatchNudgeSettings(
      type = nudge.settings.type,
      alertShown = true,
      deliveryId = nudge.settings.deliveryId,
      sheetTitle = nudge.settings.sheetTitle,
      sheetMessage = nudge.settings.sheetMessage,
      id = nudge.settings.id
    )

    // The DAO save runs only once the returned Completable is subscribed, and then on the io
    // scheduler.
    val action = CompletableFromAction(BatchNudgeDaoSaveSettingsAction(impl.dao, updatedSettings, batchId))
    return action.subscribeOn(Schedulers.io())
  }
}
