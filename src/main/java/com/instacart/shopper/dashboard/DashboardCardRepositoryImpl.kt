/*
 * Loads the active batch cards from the batch card RPC service and turns each response card into
 * BatchCardViewData. The store row and each delivery row are checked on their own. If a required
 * field check throws, only that row is dropped, with a warning, and the card itself is kept.
 * Errors from the call or the mapping are logged and still reach the subscriber. Logging uses the
 * code owner's team logger.
 */
package com.instacart.shopper.dashboard

import com.instacart.shopper.data.dashboard.BatchCardViewData
import com.instacart.shopper.log.Codeowner_sharedshopper_dashboardimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.BatchCardServiceApi
import instacart.fulfillment.public_apis.dashboard.batch_card.v1.GetActiveBatchCardRequest
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * Implementation of the DashboardCardRepository backed by the batch card service
 */
class DashboardCardRepositoryImpl(
    val batchCardService: BatchCardServiceApi,
    val ioDispatcher: CoroutineDispatcher,
) : DashboardCardRepository {

    /**
     * The cast to SingleDoOnError depends on doOnError being the last operator applied to the
     * chain.
     */
    override fun fetchActiveBatchCards(): SingleDoOnError<List<BatchCardViewData>> {
        // rxSingle is cold, so the request runs on ioDispatcher each time the Single is subscribed
        // to, not when this method is called.
        return rxSingle(ioDispatcher) {
            batchCardService.GetActiveBatchCard(
                request = GetActiveBatchCardRequest(),
            )
        }
            .map { response ->
                response.cards
                    .map { card ->
                        val scope = ValidationScope("active_batch_card", null)

                        // If store_row is absent, storeRow is null and nothing is logged. If it is
                        // present but a required text is null or blank, the failure is caught, a
                        // warning is logged, and storeRow is also null.
                        val storeRow = card.store_row?.let { row ->
                            runCatching {
                                BatchCardViewData.StoreRow(
                                    title = scope.requireNotNullOrBlank(row.title?.text, "store_row.title"),
                                    name = scope.requireNotNullOrBlank(row.store_name?.text, "store_row.store_name"),
                                    address = scope.requireNotNullOrBlank(row.store_address?.text, "store_row.store_address"),
                                    navigationButton = scope.requireNotNull(row.navigation_button, "store_row.navigation_button").let { b ->
                                        BatchCardViewData.StoreRow.NavigationButton(
                                            buttonText = b.button_text,
                                            address = b.address,
                                        )
                                    },
                                )
                            }.onFailure { e ->
                                logger()
                                    .tag("DashboardCardRepository")
                                    .w(e, "Failed to parse store_row")
                            }.getOrNull()
                        }

                        // A missing header gives an empty headerTitle and a null image URL.
                        // Delivery rows that fail validation are dropped by mapNotNull, so three
                        // rows with one blank due_value give two DeliveryRows.
                        BatchCardViewData(
                            batchId = card.batch_id,
                            headerTitle = card.header_?.header_title?.text ?: "",
                            headerImageUrl = card.header_?.header_image?.image_url,
                            storeRow = storeRow,
                            deliveryRows = card.delivery_rows.mapNotNull { row ->
                                runCatching {
                                    // A rank of IDS_IDENTIFIER_UNKNOWN is treated the same as a
                                    // missing rank and yields null. Unlike the text fields, rank
                                    // never makes the row fail.
                                    BatchCardViewData.DeliveryRow(
                                        id = row.delivery_id,
                                        rank = row.rank
                                            ?.takeIf { it != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN }
                                            ?.value,
                                        customerNameTitle = scope.requireNotNullOrBlank(row.name_title?.text, "delivery_row.name_title"),
                                        customerNameValue = scope.requireNotNullOrBlank(row.name_value?.text, "delivery_row.name_value"),
                                        dueTitle = scope.requireNotNullOrBlank(row.due_title?.text, "delivery_row.due_title"),
                                        dueValue = scope.requireNotNullOrBlank(row.due_value?.text, "delivery_row.due_value"),
                                    )
                                }.onFailure { e ->
                                    logger()
                                        .tag("DashboardCardRepository")
                                        .w(e, "Failed to parse delivery_row")
                                }.getOrNull()
                            },
                            actionButtonText = card.action_button_text,
                        )
                    }
            }
            .doOnError { error ->
                logger()
                    .tag("DashboardCardRepository")
                    .w(error, "fetchActiveBatchCards failed")
            } as SingleDoOnError<List<BatchCardViewData>>
    }

    // Team logger of the code owner, falling back to the default Timber logger.
    private fun logger(): Logger {
        val team = Codeowner_sharedshopper_dashboardimpl.CODEOWNER
        // With a team set, the !! throws NullPointerException if teamTimberLoggers has no entry
        // for that team. There is no fallback in that case.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }
}
