/*
 * Turns task-platform values into calls on the injected TaskPlatformActionsServiceImpl and turns
 * its replies back into app values. Action results are saved in bulk, media is uploaded with its
 * failures swallowed, and item searches map free-form intent and locale strings to request enums
 * before keeping only the first hit. No state is held beyond the service.
 */
package com.instacart.shopper.task.platform

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.task.platform.taskStep.ItemScanOutput

import instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest
import instacart.fulfillment.public_apis.partner_tasks.v1.Media
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.Locale

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class TaskActionsRepoImpl @Inject constructor(
    private val taskPlatformService: TaskPlatformActionsServiceImpl
) {

  /**
   * Builds one entry per input, each with a single-element results list, and sends them all in one
   * service call; an empty input list is still sent as one empty request.
   */
  fun saveActionResults(mediaResults: List<TaskActionResult>): Single<*> {
    val bulkResults = mediaResults.map {
      // Input sends its text as value_, Choice sends the result and choice ids, and Answer sends
      // the boolean as text, so false becomes "false".
      BulkSavePartnerActionResultsRequest.PartnerTaskActionWithResult(
          task_action_id = it.taskActionId,
          results = listOf(
              when (val data = it.data) {
                is TaskActionResult.TaskActionResultData.Input -> {
                  PartnerActionResult(action_result_id = data.actionResultId, value_ = data.input)
                }

                is TaskActionResult.TaskActionResultData.Choice -> PartnerActionResult(
                    action_result_id = data.actionResultId,
                    action_result_choice_id = data.actionResultChoiceId)

                is TaskActionResult.TaskActionResultData.Answer -> PartnerActionResult(
                    action_result_id = data.actionResultId,
                    value_ = data.answer.toString())
              }
          )
      )

    }
    return taskPlatformService.saveBulkActionResults(bulkResults)
  }

  /**
   * The MIME string comes from the enum, for example "image/jpeg" for Image; onErrorComplete turns
   * any upload error into normal completion, so callers only ever see success.
   */
  fun saveMediaResult(taskActionId: Long, mediaResult: MediaResult): Completable {
    return taskPlatformService.saveActionResultMedia(
        taskActionId = taskActionId,
        media = Media(
            data_ = mediaResult.data,
            mime_type = mediaResult.mediaType.type,
        )
    ).onErrorComplete()
  }

  fun searchItem(
    taskActionId: Long,
    query: String,
    retailerId: String,
    intent: String,
    locale: String
  ): Single<ItemScanOutput> {
    // Intent strings must match exactly, with case; any other value, such as a lowercase variant,
    // falls back to UNKNOWN with a warning before toHydraRequest converts it.
    val searchIntent = when(intent) {
      "ITEM_SEARCH_INTENT_REINVENTORY" -> SearchIntent.REINVENTORY
      "ITEM_SEARCH_INTENT_ITEM_RETRIEVAL" -> SearchIntent.RETRIEVAL
      "ITEM_SEARCH_INTENT_INFINITY" -> SearchIntent.INFINITY
      "ITEM_SEARCH_INTENT_LICENSE" -> SearchIntent.LICENSE
      "ITEM_SEARCH_INTENT_CARDING" -> SearchIntent.CARDING
      "ITEM_SEARCH_INTENT_ADD" -> SearchIntent.ADD
      "ITEM_SEARCH_INTENT_BAG" -> SearchIntent.BAG
      "ITEM_SEARCH_INTENT_RECEIPT" -> SearchIntent.RECEIPT
      "ITEM_SEARCH_INTENT_REPLACE" -> SearchIntent.REPLACE
      "ITEM_SEARCH_INTENT_CHECK" -> SearchIntent.CHECK
      "ITEM_SEARCH_INTENT_FOUND" -> SearchIntent.FOUND
      else -> SearchIntent.UNKNOWN.also {
        Timber.w("task_platform.item_scanner_finder: cannot cast [$intent] to SearchIntent")
      }
    }.toHydraRequest()

    // The locale is lowercased first, so "LOCALE_EN_US" and "locale_en_us" both give LOCALE_EN_US;
    // anything else becomes LOCALE_UNKNOWN.
    val locale= when(locale.lowercase()) {
      "locale_en_au" -> Locale.LOCALE_EN_AU
      "locale_en_ca" -> Locale.LOCALE_EN_CA
      "locale_en_us" -> Locale.LOCALE_EN_US
      "locale_fr_ca" -> Locale.LOCALE_FR_CA
      else -> Locale.LOCALE_UNKNOWN
        .also { Timber.w("task_platform.item_scanner_finder: cannot cast [$locale] to Locale") }
    }

    return taskPlatformService.searchItem(
      taskActionId = taskActionId,
      query = query,
      intent = searchIntent,
      retailerId = retailerId,
      locale = locale
    ).map {
      // Only the first returned item is kept; an empty result gives an output with a null item
      // instead of an error.
      ItemScanOutput(
        item = it.items.firstOrNull()?.to()
      )
    }
  }

  // Only the display fields of the search hit are carried over; the rest keep ISItem's defaults.
  private fun Item.to(): ISItem = ISItem(
      name = display_name,
      displaySize = display_size,
      largeImageUrl = large_image_url,
      primaryImageUrl = primary_image_url
  )
}
