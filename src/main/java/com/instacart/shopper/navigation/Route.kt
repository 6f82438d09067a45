/*
 * Builds navigation targets as typed values, each turning its constructor arguments into one URI
 * string plus optional parcelable extras, string-array-list extras and a bundle. The base
 * constructor composes routeUri once, from a scheme, a path, an optional sub-path given a leading
 * slash, and the non-blank query pairs passed one by one through QueryPairEncoder. Nested sealed
 * families fix the path for one area, such as batches, checkout, picking or earnings, so most
 * leaves only supply a sub-path and query pairs. DeepLink instead splits an incoming URI string
 * into scheme and path. App, Earnings and PartnerPick replace equality with a comparison of
 * runtime classes.
 */
package com.instacart.shopper.navigation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.instacart.shopper.delivery.moveitem.MultipleMoveItemData
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.earnings.endpoint.models.ISWeeklyEarning
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.navigation.helper.PrivacyChoicesSource
import com.instacart.shopper.reimbursement.api.ReimbursementEditSection
import com.instacart.shopper.reimbursement.api.ReimbursementFormResponse
import com.instacart.shopper.reimbursement.api.ReimbursementSubmitResponse
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.survey.sentiment_drivers.SentimentDriversData

abstract class Route(
    val scheme: String = "telvaren://",
    path: String,
    subPath: String = "",
    queryParams: List<Pair<String, String>> = listOf(),
    val extras: Map<String, Parcelable?> = emptyMap(),
    val stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
    val bundle: Bundle? = null
) {
    /**
     * Assigned once in init from the constructor arguments and never recomputed. Subclasses must
     * therefore pass everything up through the constructor; nothing set later changes the string.
     */
    val routeUri: String

    init {
        // A non-blank sub-path gets exactly one leading slash: "remove_batch" becomes
        // "/remove_batch" and "/x" stays as it is. A blank sub-path ("" or spaces) adds nothing,
        // so the URI never ends in a bare slash.
        val normalizedPath = when {
            subPath.isBlank() -> ""
            !subPath.startsWith("/") -> "/$subPath"
            else -> subPath
        }

        // Drops any pair whose key or value is blank. Many subclasses rely on this to omit
        // optional values: they map null to "", as FindBags does with a null deliveryId, and the
        // "order_delivery_id" pair then disappears here.
        val nonEmptyParams = queryParams.filter { (k, v) -> k.isNotBlank() && v.isNotBlank() }
        // When no pair survives, the URI gets no "?" at all rather than an empty query.
        val query = if (nonEmptyParams.isNotEmpty()) {
            val processedQueryParams =
                nonEmptyParams.joinToString(separator = "&", prefix = "?") {
                    // Each surviving pair is passed through QueryPairEncoder. The "?" prefix is
                    // added once and the results are joined with "&".
                    QueryPairEncoder(it)
                }
            processedQueryParams
        } else ""
        routeUri = scheme + path + normalizedPath + query
    }

    /**
     * App routes never have a sub-path; each leaf supplies the whole path and any query pairs.
     */
    sealed class App(
        path: String,
        queryParams: List<Pair<String, String>> = emptyList()
    ) : Route(path = path, queryParams = queryParams) {
        // Two App routes are equal when they share a runtime class, unless a subclass overrides this
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Data-class leaves below generate their own equals, so this check governs the plain
            // classes and objects such as Terms, DateInput and HealthDashboard. Two DateInput
            // routes with different paths are therefore equal.
            if (other == null || other !is App || javaClass != other.javaClass) return false
            return true
        }

        /**
         * Hashes on the class alone, which keeps hashCode consistent with the class-only equality
         * above.
         */
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        object Settings : Route(path = "settings")
        object Terms : App(path = "terms_and_conditions")
        /**
         * Path and query pairs both come from the caller, so the URI is whatever they build.
         */
        class DateInput(path: String, queryParams: List<Pair<String, String>> = emptyList()) :
            App(path = path, queryParams = queryParams)

        /**
         * The is_blocking pair is added only when true. presentationReason is written with the
         * list's toString: ["a", "b"] becomes "[a, b]", and an empty list gives "[]", which is
         * non-blank and kept. A blank presentingFrom is dropped.
         */
        data class PreventLocationOffRoute(
            val isBlocking: Boolean,
            val presentingFrom: String,
            val presentationReason: List<String>
        ) : App(
            path = "location_permission_disabled",
            queryParams = listOfNotNull(
                if (isBlocking) "is_blocking" to "$isBlocking" else null,
                "presenting_from" to presentingFrom,
                "presentation_reason" to "$presentationReason",
            ),
        )

        /**
         * from_onboarding is always sent, as "false" by default.
         */
        data class PermissionsRoute(
            val fromOnboarding: Boolean = false
        ) : App(
            path = "permissions",
            queryParams = listOf("from_onboarding" to "$fromOnboarding")
        )

        /**
         * order_delivery_id is omitted when deliveryId is null, because listOfNotNull skips the
         * null entry.
         */
        data class ReportIssue(val batchId: Long, val deliveryId: Long?, val issueType: String): App(
            path = "report_issue",
            queryParams = listOfNotNull(
                "batch_id" to batchId.toString(),
                "reason_type" to issueType,
                deliveryId?.let { "order_delivery_id" to it.toString() }
            )
        )

        class HealthDashboard : App("health_dashboard")
    }

    /**
     * Every Automate leaf shares the path "automate" and must give a sub-path and a pair list,
     * even an empty one.
     */
    sealed class Automate(
        subPath: String,
        queryParams: List<Pair<String, String>>
    ) : Route(path = "automate", subPath = subPath, queryParams = queryParams) {
        /**
         * All five pairs are listed, but a blank barcodeType or scanProcessorType is still removed
         * by the base filter. This is a plain class, so two instances are equal only when they are
         * the same object.
         */
        class ManualBarcode(
            batchId: Long,
            sessionId: Long,
            barcodeType: String,
            scanProcessorType: String,
            skippable: Boolean
        ) : Automate(
            subPath = "manual_entry",
            queryParams = listOf("batch_id" to "$batchId",
                "session_id" to sessionId.toString(),
                "scan_processor_type" to scanProcessorType,
                "barcode_type" to barcodeType,
                "skippable" to skippable.toString())
        )

        /**
         * StowingType and StowReport send the same two pairs and differ only in sub-path.
         */
        data class StowingType(val batchId: Long, val stowageSessionId: Long): Automate(
            subPath = "stowing_type",
            queryParams = listOf("batch_id" to batchId.toString(),
                "stowage_session_id" to stowageSessionId.toString())
        )

        data class StowReport(
            val batchId: Long,
            val stowageSessionId: Long
        ): Automate(
            subPath = "stow_complete",
            queryParams = listOf("batch_id" to batchId.toString(),
                "stowage_session_id" to stowageSessionId.toString())
        )

        /**
         * StowScanItem, StowDetails and StowScanLocation take their sub-path and pairs from the
         * caller unchanged.
         */
        class StowScanItem(subPath: String, queryParams: List<Pair<String, String>>): Automate(
            subPath = subPath, queryParams = queryParams
        )

        class StowDetails(subPath: String, queryParams: List<Pair<String, String>>): Automate(
            subPath = subPath, queryParams = queryParams
        )

        class StowScanLocation(subPath: String, queryParams: List<Pair<String, String>>): Automate(
            subPath = subPath, queryParams = queryParams
        )

        /**
         * Groups the cycle-count screens under "automate"; each leaf passes the caller's sub-path
         * and pairs straight through.
         */
        sealed class CycleCounts(
            subPath: String,
            queryParams: List<Pair<String, String>>
        ) : Automate(subPath, queryParams) {
            class ExpiryConfirmation(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )

            class InventoryCount(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )

            class InventoryRemove(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )

            class ItemLocationVerification(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )

            class ItemsList(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )

            class Report(subPath: String, queryParams: List<Pair<String, String>>): CycleCounts(
                subPath = subPath,
                queryParams = queryParams,
            )
        }

        /**
         * Locate leaves share the path "automate" too. Scan and Details put "locate/" into the
         * sub-path themselves, while Locations and ManualEntry rely on the caller.
         */
        sealed class Locate(
            subPath: String,
            queryParams: List<Pair<String, String>>
        ) : Automate(subPath, queryParams) {
            class Locations(subPath: String, queryParams: List<Pair<String, String>>): Locate(
                subPath = subPath,
                queryParams = queryParams,
            )

            class ManualEntry(subPath: String, queryParams: List<Pair<String, String>>): Locate(
                subPath = subPath,
                queryParams = queryParams,
            )

            class Scan : Locate(
                subPath = "locate/scan",
                queryParams = emptyList(),
            )

            /**
             * The default index 0 is sent as "0", which is non-blank and so always present.
             */
            data class Details(val index: Int = 0): Locate(
                subPath = "locate/details",
                queryParams = listOf("item_index" to "$index"),
            )
        }

        /**
         * Separate from the top-level Picking family: these URIs use the path "automate", not
         * "picking".
         */
        sealed class Picking(
            subPath: String,
            queryParams: List<Pair<String, String>>
        ) : Automate(
            subPath = subPath,
            queryParams = queryParams,
        ) {
            class PickItem(subPath: String, queryParams: List<Pair<String, String>>): Picking(
                subPath = subPath,
                queryParams = queryParams,
            )

            class Complete(subPath: String, queryParams: List<Pair<String, String>>): Picking(
                subPath = subPath,
                queryParams = queryParams,
            )
        }
    }

    /**
     * Every Batch leaf uses the path "batches"; the pair list defaults to empty.
     */
    sealed class Batch(
        subPath: String,
        queryParams: List<Pair<String, String>> = listOf()
    ) : Route(path = "batches", subPath = subPath, queryParams = queryParams) {
        data class RemoveBatch(val batchId: Long): Batch("remove_batch", listOf("batch_id" to "$batchId"))
        data class BatchMap(val batchId: Long, val warehouseId: Long): Batch("batch_map", listOf(
            "batch_id" to "$batchId",
            "warehouse_id" to "$warehouseId")
        )
        data class AcceptRunner(val batchId: Long): Batch("brand_new/runner/$batchId")
        data class AcceptISS(val batchId: Long): Batch("brand_new/iss/$batchId")
        /**
         * Delivery ids are joined with commas, so [1, 2] becomes "1,2" before encoding. An empty
         * list gives "", and the delivery_ids pair is dropped.
         */
        data class BagScanEntry(val batchId: Long, val deliveryIds: List<Long>, val omegaScreenKey: String):
            Batch("bag_scan/find_staging", listOf(
                "batch_id" to "$batchId",
                "delivery_ids" to deliveryIds.joinToString(","),
                "screen_key" to omegaScreenKey)
            )
        /**
         * A null deliveryId becomes "", so order_delivery_id is left out of the URI.
         */
        data class FindBags(val batchId: Long, val deliveryId: Long?, val omegaScreenKey: String):
            Batch("bag_scan/find_bags", listOf("batch_id" to "$batchId", "order_delivery_id" to "${deliveryId ?: ""}", "screen_key" to omegaScreenKey))
        /**
         * The completed batch id goes in the sub-path; the batch to resume and the start time
         * travel as query pairs under upper-case keys.
         */
        data class ISPSBatchResume(val completedBatchId: Long, val resumeBatchId:Long, val startTime:Long): Batch("ISPSBatchResume/$completedBatchId",
            listOf(
                "BATCH_ID_TO_RESUME" to "$resumeBatchId",
                "START_TIME_MILLIS" to "$startTime"
            )
        )
        /**
         * ISStartShopping and ISBatchPick carry only the id in the sub-path and send no query.
         */
        data class ISStartShopping(val batchId: Long): Batch("ISStartShopping/$batchId")
        data class ISBatchPick(val batchId: Long): Batch("ISBatchPick/$batchId")
    }

    /**
     * queuedBatchId is added only when non-null. source is sent through its key rather than its
     * enum name.
     */
    data class BatchAcceptanceRoute(
        val batchId: Long,
        val queuedBatchId: Long?,
        val source: EventSource,
    ) : Route(
        path = "batch_brand_new",
        queryParams = listOfNotNull(
            "batch_id" to "$batchId",
            "batch_event_source" to source.key,
            queuedBatchId?.let { "queued_batch_id" to it.toString() },
        ),
    ) {
        // Each constant's key is the text placed in batch_event_source, for example
        // "addon_replacement" for ADDON.
        enum class EventSource(
            val key: String
        ) {
            ADDON("addon_replacement"),
            QUEUED("queued_replacement"),
            ASSIGNMENT("assignment"),
            UNKNOWN("unknown"),
        }
    }

    data class WebViewRoute(
        val url: String,
        val title: String? = null,
    ) : Route(
        path = "webview",
        queryParams = listOf("url" to url),
    )

    /**
     * The two regex captures split the whole string with no gap, and there are no query pairs. For
     * any accepted url, routeUri therefore reproduces the input exactly. groupsOf runs once for
     * the scheme and once for the path.
     */
    data class DeepLink(
        val url: String
    ) : Route(
        scheme = url.groupsOf().first,
        path = url.groupsOf().second
    ) {
        /**
         * Converts the Uri with toString and then parses it like any other string.
         */
        constructor(uri: Uri) : this(uri.toString())

        companion object {
            private fun String.groupsOf(): Pair<String, String> {
                // The scheme is letters, a colon and every slash after it. "abc:/home" yields
                // "abc:/" and "home"; any "?..." query text stays inside the path.
                val scheme = Regex("^([a-zA-Z]+:/*).+$").find(this)?.groupValues?.last()
                val path = Regex("^[a-zA-Z]+:/*(.+)$").find(this)?.groupValues?.last()
                // Throws IllegalArgumentException when the input does not start with letters and a
                // colon, or has nothing after them. "home", "abc:" and "a1:x" all fail, the last
                // because digits are not allowed in the scheme.
                require(scheme != null && path != null) { "Unable to create Route; invalid deeplink format: $this" }
                return scheme to path
            }
        }
    }

    /**
     * Checkout leaves share the path "checkout" and always give both a sub-path and pairs.
     */
    sealed class Checkout(
        subPath: String,
        queryParams: List<Pair<String, String>>
    ) : Route(path = "checkout", subPath = subPath, queryParams = queryParams) {
        /**
         * selected_order_delivery_id is omitted when the id is null.
         */
        data class Intro(
            val batchId: Long,
            val selectedOrderDeliveryId: Long?,
        ) : Checkout(
            subPath = "intro",
            queryParams = listOfNotNull(
                "batch_id" to "$batchId",
                selectedOrderDeliveryId?.let { "selected_order_delivery_id" to "$it" },
            ),
        )
        data class ScanCode(val batchId: Long): Checkout(subPath = "scan_code", queryParams = listOf(
            "batch_id" to "$batchId"))
        data class BaggingInstructions(val batchId: Long): Checkout(
            subPath = "bagging_instructions",
            queryParams = listOf("batch_id" to "$batchId")
        )
        /**
         * scan_title and checkout_type are omitted when null. A non-null but blank value is also
         * removed by the base filter.
         */
        data class Delivery(
            val batchId: Long,
            val deliveryId: Long,
            val scanTitle: String?,
            val checkoutType: String?
        ): Checkout(
            subPath = "delivery",
            queryParams = listOfNotNull(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
                scanTitle?.let { "scan_title" to it },
                checkoutType?.let { "checkout_type" to it},
            ),
        )
        /**
         * Only the batch id is sent, under the "enter_bags" sub-path.
         */
        data class BagAmountEntry(val batchId: Long): Checkout(
            subPath = "enter_bags",
            queryParams = listOf(
                "batch_id" to "$batchId"
            )
        )
        /**
         * Both ids are always present because neither is nullable.
         */
        data class Shop2Bag(
            val batchId: Long,
            val deliveryId: Long,
        ): Checkout(
            subPath = "shop_to_bag",
            queryParams = listOf("batch_id" to "$batchId", "order_delivery_id" to "$deliveryId")
        )
        data class Bypass(
            val batchId: Long,
        ): Checkout(
            subPath = "bypass",
            queryParams = listOf("batch_id" to "$batchId")
        )
    }

    /**
     * Picking leaves share the path "picking" and may attach parcelable extras next to the query.
     */
    sealed class Picking(
        subPath: String,
        extras: Map<String, Parcelable?> = emptyMap(),
        queryParams: List<Pair<String, String>> = listOf(),
    ) : Route(path = "picking", subPath = subPath, extras = extras, queryParams = queryParams) {
        /**
         * A null screen key becomes "", so screen_key is dropped while both ids stay.
         */
        data class CancelOrder(
            val batchId: Long,
            val deliveryId: Long,
            val omegaScreenKey: String?,
        ) : Picking(
            subPath = "cancel_order",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
                "screen_key" to "${omegaScreenKey ?: ""}",
            ),
        )

        /**
         * The barcode travels in extras under "is_barcode". The key is present even when the
         * barcode is null, holding a null value. A blank name is removed from the query by the
         * base filter.
         */
        data class ItemAdd(
            val batchId: Long,
            val deliveryId: Long,
            val orderItemId: Long,
            val via: Int,
            val barcodeParcelable: ISBarcode? = null,
            val name: String
        ) : Picking(
            subPath = "item_add",
            queryParams = listOf(
                "batch_id" to batchId.toString(),
                "order_delivery_id" to deliveryId.toString(),
                "order_item_id" to orderItemId.toString(),
                "name" to name,
                "via" to via.toString(),
            ),
            extras = mapOf("is_barcode" to barcodeParcelable)
        )

        /**
         * All three ids are always sent, so they identify the item to change.
         */
        data class OrderItemChange(
            val batchId: Long,
            val orderDeliveryId: Long,
            val orderItemId: Long,
        ) : Picking(
            subPath = "order_item_change",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$orderDeliveryId",
                "order_item_id" to orderItemId.toString(),
            ),
        )

        /**
         * eventState defaults to "shoppers_choice" and is always sent unless a caller passes a
         * blank value.
         */
        data class ItemRefundSurvey(
            val batchId: Long,
            val orderDeliveryId: Long,
            val orderItemId: Long,
            val eventState: String = "shoppers_choice",
        ) : Picking(
            subPath = "item_refund_survey",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$orderDeliveryId",
                "order_item_id" to "$orderItemId",
                "event_state" to eventState,
            ),
        )

        data class BatchLocationCheck(
            val batchId: Long
        ) : Picking(
            subPath = "batch_location_check",
            queryParams = listOf("batch_id" to batchId.toString())
        )

        /**
         * is_edit is always sent as "true" or "false".
         */
        data class BagStaging(val batchId: Long, val deliveryId: Long, val isEdit: Boolean) : Picking(
            subPath = "bag_staging",
            queryParams = listOf(
                "batch_id" to batchId.toString(),
                "order_delivery_id" to deliveryId.toString(),
                "is_edit" to isEdit.toString()
            )
        )

        /**
         * The batch id is in the sub-path. The default editDeliveryId of -1 is still sent as "-1";
         * an empty deliveryIds list joins to "" and is dropped.
         */
        data class BagStagingIntro(
            val batchId: Long,
            val editDeliveryId: Long = -1L,
            val deliveryIds: List<Long>,
        ) : Picking(subPath = "bag_staging_intro/$batchId", queryParams = listOf(
            "EDIT_DELIVERY_ID" to editDeliveryId.toString(),
            "delivery_ids" to deliveryIds.joinToString(",")
        ))

        /**
         * As in BagStagingIntro, the batch id is in the sub-path and the delivery ids are joined
         * with commas into one query value.
         */
        data class RxCheckout(
            val batchId: Long,
            val deliveryIds: List<Long>,
        ) : Picking(
            subPath = "rx_checkout/$batchId",
            queryParams = listOf(
                "delivery_ids" to deliveryIds.joinToString(","),
            )
        )

        /**
         * viewType defaults to "ORIENTATION" and is sent together with the batch id.
         */
        data class DigitalScalesEducation(
            val batchId: Long,
            val viewType: String = "ORIENTATION",
        ) : Picking(
            subPath = "digital_scales_education", queryParams = listOf(
                "batch_id" to batchId.toString(),
                "view_type" to viewType,
            )
        )

        data class SharePhoto(
            val batchId: Long,
            val deliveryId: Long,
            val orderItemId: Long,
        ) : Picking(
            subPath = "item_replacement/share_photo",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
                "order_item_id" to "$orderItemId",
            ),
        )
    }

    /**
     * Uses the same "picking" path as the sealed Picking family but stays open for subclassing.
     * Unlike that family, it also forwards string-array-list extras.
     */
    abstract class PickingRoute(
        subPath: String,
        queryParams: List<Pair<String, String>> = listOf(),
        extras: Map<String, Parcelable?> = emptyMap(),
        stringArrayList: Map<String, ArrayList<String>> = emptyMap()
    ) : Route(
        path = "picking",
        subPath = subPath,
        queryParams = queryParams,
        extras = extras,
        stringArrayLists = stringArrayList
    )

    /**
     * Unlike most families, MultiScan requires the caller to give both extras and query pairs,
     * with no defaults.
     */
    sealed class MultiScan(
        subPath: String,
        extras: Map<String, Parcelable?>,
        queryParams: List<Pair<String, String>>
    ) : Route(path = "multiscan", subPath = subPath, queryParams = queryParams, extras = extras) {
        /**
         * A null orderItemId, replacementQuantity or via becomes "" and is dropped, so only the
         * two ids stay. A quantity of 1.5 is sent as "1.5".
         */
        data class Input(
            val batchId: Long,
            val deliveryId: Long,
            val orderItemId: Long?,
            val replacementQuantity: Double?,
            val via: Int?,
            val barcodeParcelable: ISBarcode?
        ) : MultiScan(
            subPath = "input", queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to deliveryId.toString(),
                "order_item_id" to (orderItemId?.toString() ?: ""),
                "replacement_item_quantity" to (replacementQuantity?.toString() ?: ""),
                "via" to (via?.toString() ?: "")
            ), extras = mapOf("is_barcode" to barcodeParcelable)
        )
        /**
         * Builds the same pairs and extras as Input; only the sub-path differs.
         */
        data class DigitalScaleInput(
            val batchId: Long,
            val deliveryId: Long,
            val orderItemId: Long?,
            val replacementQuantity: Double?,
            val via: Int?,
            val barcodeParcelable: ISBarcode?
        ) : MultiScan(
            subPath = "multiscan_digital_scale_input", queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to deliveryId.toString(),
                "order_item_id" to (orderItemId?.toString() ?: ""),
                "replacement_item_quantity" to (replacementQuantity?.toString() ?: ""),
                "via" to (via?.toString() ?: "")
            ), extras = mapOf("is_barcode" to barcodeParcelable)
        )

        /**
         * Quantity and via are non-null here, so they are always sent: a quantity of 2 appears as
         * "2.0" because it is a Double.
         */
        data class Package(
            val batchId: Long,
            val deliveryId: Long,
            val orderItemId: Long?,
            val replacementQuantity: Double,
            val via: Int,
            val barcodeParcelable: ISBarcode?
        ) : MultiScan(
            subPath = "packages", queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to deliveryId.toString(),
                "order_item_id" to (orderItemId?.toString() ?: ""),
                "replacement_item_quantity" to replacementQuantity.toString(),
                "via" to via.toString()
            ), extras = mapOf("is_barcode" to barcodeParcelable)
        )
    }

    /**
     * Delivery leaves share the path "delivery"; extras and pairs default to empty.
     */
    sealed class Delivery(
        subPath: String,
        extras: Map<String, Parcelable?> = emptyMap(),
        queryParams: List<Pair<String, String>> = emptyList(),
    ) : Route(path = "delivery", subPath = subPath, queryParams = queryParams, extras = extras) {

        data class PublixScanQR(val batchId: Long, val deliveryId: Long) : Delivery(
            subPath = "publix_scan_qr",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
            ),
        )

        class PublixScanQRHelper : Delivery("publix_scan_qr_helper")

        /**
         * The move data travels only in extras under "multiple_move_item"; the URI carries just
         * the current delivery id.
         */
        data class MoveMultipleItem(
            val multipleMoveItem: MultipleMoveItemData,
            val currentDeliveryId: Long,
        ) : Delivery("move_multiple_items_review",
            extras = mapOf(
                "multiple_move_item" to multipleMoveItem,
            ),
            queryParams = listOf("order_delivery_id" to "$currentDeliveryId")
        )

        data class ReceiptScan(val batchId: Long, val deliveryId: Long) : Delivery(
            subPath = "receipt_scan",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
            ),
        )

        /**
         * CustomerMia, ReconciliationSurvey and ReconciliationSurveyV1 send the same two ids and
         * differ only in sub-path.
         */
        data class CustomerMia(val batchId: Long, val deliveryId: Long) : Delivery(
            subPath = "customer_mia",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
            )
        )

        data class ReconciliationSurvey(val batchId: Long, val deliveryId: Long) : Delivery(
            subPath = "reconciliation_survey",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
            )
        )

        data class ReconciliationSurveyV1(val batchId: Long, val deliveryId: Long) : Delivery(
            subPath = "reconciliation_survey_v1",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
            )
        )

        data class StoreArrival(val batchId: Long) : Delivery(
            subPath = "last_mile_delivery/arrival",
            queryParams = listOf("batch_id" to "$batchId"),
        )

        data class Verification(val batchId: Long, val deliveryId: Long, val isPharmaRx: Boolean = false) : Delivery(
            subPath = "verification/$batchId/$deliveryId",
            queryParams = listOf("is_pharma_rx" to isPharmaRx.toString()),
        )
    }

    /**
     * ReceiptCheck leaves share the path "receipt_check".
     */
    sealed class ReceiptCheck(
        subPath: String,
        queryParams: List<Pair<String, String>>
    ) : Route(path = "receipt_check", subPath = subPath, queryParams = queryParams) {

        data class Intro(val batchId: Long) : ReceiptCheck(
            subPath = "intro",
            queryParams = listOf("batch_id" to "$batchId")
        )

        data class KeepReceipts(val batchId: Long) : ReceiptCheck(
            subPath = "keep_receipts",
            queryParams = listOf("batch_id" to "$batchId")
        )

        /**
         * batchSupportType is written with its toString text. The screen key is non-null here, so
         * only a blank value would drop it.
         */
        data class Delivery(
            val batchId: Long,
            val deliveryId: Long,
            val omegaScreenKey: String,
            val batchSupportType: BatchSupportType,
        ) : ReceiptCheck(
            subPath = "delivery",
            queryParams = listOf(
                "batch_id" to "$batchId",
                "order_delivery_id" to "$deliveryId",
                "screen_key" to omegaScreenKey,
                "batch_support_type" to "$batchSupportType"
            )
        ) {
            /**
             * Lets callers omit the support type, which then defaults to
             * BatchSupportType.RECEIPT_CHECK.
             */
            constructor(
                batchId: Long,
                deliveryId: Long,
                omegaScreenKey: String
            ) : this(
                batchId = batchId,
                deliveryId = deliveryId,
                batchSupportType = BatchSupportType.RECEIPT_CHECK,
                omegaScreenKey = omegaScreenKey
            )
        }
    }

    /**
     * Communication leaves each pick their own path rather than sharing one; sub-path and pairs
     * are optional.
     */
    sealed class Communication(
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = listOf(),
    ): Route(path = path, subPath = subPath, queryParams = queryParams) {
        class Conversations : Communication("conversations")
        class ChatIntros(locale: String) : Communication(
            path = "chat_intros",
            queryParams = listOf("locale" to locale)
        )

        data class Chat(
            val topicType: String,
            val topicId: Long
        ) : Communication(path = "messages", subPath = "$topicType/$topicId")

        /**
         * The defaults -1 and false are non-blank, so both batch_id and inbox are always sent.
         */
        data class Communications(
            val batchId: Long = -1L,
            val showInbox: Boolean = false
        ) : Communication(
            path = "communication",
            queryParams = listOf("batch_id" to "$batchId", "inbox" to "$showInbox")
        )
    }

    sealed class Safety(
        subPath: String,
        queryParams: List<Pair<String, String>>
    ) : Route(path = "safety", subPath = subPath, queryParams = queryParams) {
        class EmergencyContact : Safety(
            subPath = "emergency_contact",
            queryParams = emptyList()
        )

        /**
         * resultCode defaults to 0 and is sent as "0".
         */
        data class EulaContent(val resultCode: Int = 0) : Safety(
            subPath = "emergency_contact/eula",
            queryParams = listOf(
                "result" to resultCode.toString()
            )
        )
    }

    /**
     * message and app_launch are omitted when null, while new_task is always sent. toastMessage is
     * not put into the URI, but as a data-class field it still counts in equality.
     */
    data class Home(
        val message: String? = null,
        val newTask: Boolean = false,
        val toastMessage: String? = null,
        val appLaunch: Boolean? = null,
    ) : Route(
        path = "home",
        queryParams = listOfNotNull(
            message?.let { "message" to it },
            "new_task" to newTask.toString(),
            appLaunch?.let { "app_launch" to it.toString() }
        ),
    )

    object StartShopping : Route(path = "start_shopping", queryParams = emptyList())

    /**
     * Security forwards every base parameter in order with the same default scheme, so leaves may
     * override any of them.
     */
    sealed class Security(
        scheme: String = "telvaren://",
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = listOf(),
        extras: Map<String, Parcelable?> = emptyMap(),
        stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
        bundle: Bundle? = null
    ) : Route(scheme, path, subPath, queryParams, extras, stringArrayLists, bundle) {

        // medium is always sent. The screen name and grouping are each added only when the screen
        // and that value are non-null.
        data class Verify(
            val defaultMedium: Medium,
            val screen: ISHelpCenterScreen?
        ) : Security(
            path = "security",
            subPath = "verification",
            queryParams = listOfNotNull(
                "medium" to defaultMedium.key,
                screen?.screenName?.let { "screen" to it },
                screen?.grouping?.let { "grouping" to it },
            )
        ) {
            // The key, not the constant name, is what goes into the medium pair.
            enum class Medium(val key: String) {
                SMS("sms"),
                EMAIL("email"),
            }
        }
    }

    /**
     * Survey forwards every base parameter the same way Security does.
     */
    sealed class Survey(
        scheme: String = "telvaren://",
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = listOf(),
        extras: Map<String, Parcelable?> = emptyMap(),
        stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
        bundle: Bundle? = null
    ) : Route(scheme, path, subPath, queryParams, extras, stringArrayLists, bundle) {
        data class SentimentDrivers(val survey: SentimentDriversData) : Survey(
            path = "survey",
            subPath = "sentiment_drivers",
            extras = mapOf("SURVEY_TYPE_EXTRA" to survey),
        )
    }

    /**
     * Used only as a namespace: Dashboard extends Route directly and shares no state with it.
     */
    object Referrals {
        data class Dashboard(val placement: String = "unknown") : Route(
            path = "refer",
            queryParams = listOf("placement" to placement)
        )
    }

    object DiagnosticTool : Route(path = "diagnostic_tool")

    object Onboarding : Route(path = "new_user_onboarding")

    /** Payment Card **/
    sealed class PaymentCardRoutes(
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = emptyList(),
    ) : Route(path = path, subPath = subPath, queryParams = queryParams)  {
        class Landing : PaymentCardRoutes(path = "payment_card")

        class Interstitial(subpath: String) : PaymentCardRoutes(
            path = "payment_card_interstitial",
            subPath = subpath
        )

        /**
         * Path, sub-path and pairs all come from the caller; VirtualMarqetaNotFound below works
         * the same way.
         */
        class ActivatePhysicalCard(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
        ) : PaymentCardRoutes(path = path, subPath = subPath, queryParams = queryParams)

        class ProvisionVirtualCard : PaymentCardRoutes(path = "provision_virtual_card")

        class VirtualMarqetaNotFound(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
        ) : PaymentCardRoutes(path = path, subPath = subPath, queryParams = queryParams)

        /**
         * Both flags are always sent as "true" or "false".
         */
        data class MarqetaInterstitial(
            val shouldProvision: Boolean,
            val shouldRedirect: Boolean,
        ) : PaymentCardRoutes(
            path = "marqeta_interstitial",
            queryParams = listOf(
                "should_provision" to "$shouldProvision",
                "should_redirect" to "$shouldRedirect",
            )
        )

        /**
         * The default true is sent as "true".
         */
        data class UseGooglePay(
            val physicalCardSupported: Boolean = true
        ) : PaymentCardRoutes(
            path = "use_google_pay",
            queryParams = listOf(
                "physical_card_supported" to "$physicalCardSupported",
            )
        )

        /**
         * is_blocking defaults to true and is always sent.
         */
        data class NFCNotSupported(
            val isBlocking: Boolean = true
        ) : PaymentCardRoutes(
            path = "nfc_not_supported",
            queryParams = listOf(
                "is_blocking" to "$isBlocking",
            )
        )
    }

    /** Earnings **/
    sealed class Earnings(
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = emptyList(),
        extras: Map<String, Parcelable?> = emptyMap(),
    ) : Route(path = path, subPath = subPath, queryParams = queryParams, extras = extras) {
        /**
         * A null other gives false because a real class never equals null. Data-class leaves
         * generate their own equals, so this governs plain classes such as InstantCashout: any two
         * of the same class are equal regardless of path or extras.
         */
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

        /**
         * Hashes the class name, which matches the class-only equality above.
         */
        override fun hashCode(): Int = javaClass.name.hashCode()

        /**
         * A null currentWeek is interpolated as the text "null", which is non-blank and so stays
         * in the query. The weekly earning itself travels in extras under "earning_week".
         */
        data class Week(val weeklyEarning: ISWeeklyEarning, val currentWeek: Boolean?) : Earnings(
            path = "earnings", subPath = "week", queryParams = listOf(
                "current_week" to "$currentWeek"
            ), extras = mapOf("earning_week" to weeklyEarning)
        )

        /**
         * payment_week is added only when non-null; the daily earning goes in extras under
         * "earning_daily".
         */
        data class Day(val dailyEarning: ISDailyEarning, val earningsPaymentWeek: String?) : Earnings(
            path = "earnings", subPath = "day_batch", queryParams = listOfNotNull(
                earningsPaymentWeek?.let { "payment_week" to it }
            ), extras = mapOf("earning_daily" to dailyEarning)
        )

        /**
         * batchId is a String and sits in the sub-path, as in "earnings/batch/<id>".
         */
        data class BatchSummary(
            val batchId: String,
            val earningsPaymentWeek: String?,
        ): Earnings(
            path = "earnings",
            subPath = "batch/$batchId",
            queryParams = listOfNotNull(
                earningsPaymentWeek?.let { "payment_week" to it }
            )
        )

        /**
         * InstantCashout, TransactionHistory and PaymentMethods take every value from the caller.
         */
        class InstantCashout(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
            extras: Map<String, Parcelable?> = emptyMap(),
        ) : Earnings(path = path, subPath = subPath, queryParams = queryParams, extras = extras)

        class TransactionHistory(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
            extras: Map<String, Parcelable?> = emptyMap(),
        ) : Earnings(path = path, subPath = subPath, queryParams = queryParams, extras = extras)

        class PaymentMethods(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
            extras: Map<String, Parcelable?> = emptyMap(),
        ) : Earnings(path = path, subPath = subPath, queryParams = queryParams, extras = extras) {
            // Nested inside PaymentMethods but extends Earnings directly, so it inherits nothing
            // from PaymentMethods and needs its own path.
            class AddDebitCard(
                path: String,
                subPath: String = "",
                queryParams: List<Pair<String, String>> = emptyList(),
                extras: Map<String, Parcelable?> = emptyMap(),
            ) : Earnings(path = path, subPath = subPath, queryParams = queryParams, extras = extras)
        }

        /**
         * No query. The extras map stays empty unless submission data is given, in which case it
         * is stored under "reimbursement_successful_submission_data".
         */
        data class Reimbursements(
            val successfulSubmissionData: ReimbursementSubmitResponse? = null
        ) : Earnings(path = "reimbursements", extras = buildMap {
            successfulSubmissionData?.let { put(
                "reimbursement_successful_submission_data", it
            ) }
        }) {
            // OrderList, CreateEdit, EditAmount and ViewPhoto are nested in Reimbursements but
            // extend Earnings directly, each with its own path rather than "reimbursements".
            data class OrderList(
                val launchedFromPushNotification: Boolean = false
            ) : Earnings(
                path = "reimbursement_order_list",
                queryParams = listOf(
                    "reimbursement_launched_from_push_notification" to "$launchedFromPushNotification",
                ),
            )

            data class CreateEdit(
                val orderDeliveryId: Long,
                val launchedFromPushNotification: Boolean = false
            ) : Earnings(
                path = "view_reimbursement",
                queryParams = listOf(
                    "order_delivery_id" to "$orderDeliveryId",
                    "reimbursement_launched_from_push_notification" to "$launchedFromPushNotification",
                )
            )

            // A null initialAmount becomes "" and is dropped; the edit section always travels in
            // extras.
            data class EditAmount(
                val reimbursementEditSection: ReimbursementEditSection,
                val initialAmount: Long?,
            ) : Earnings(
                path = "reimbursement_edit_amount",
                extras = mapOf(
                    "reimbursement_edit_data" to reimbursementEditSection
                ),
                queryParams = listOf(
                    "reimbursement_amount_input" to (initialAmount?.toString() ?: "")
                )
            )

            // The photo preview goes in extras, while the file path is sent as a query value.
            data class ViewPhoto(
                val reimbursementPhoto: ReimbursementFormResponse.ImagePreview,
                val filePath: String,
            ) : Earnings(
                path = "reimbursement_view_photo",
                extras = mapOf(
                    "reimbursement_view_photo_file" to reimbursementPhoto
                ),
                queryParams = listOf("reimbursement_image_path" to filePath)
            )
        }

        class Promotions(
            path: String,
            subPath: String = "",
            queryParams: List<Pair<String, String>> = emptyList(),
            extras: Map<String, Parcelable?> = emptyMap(),
        ) : Earnings(path = path, subPath = subPath, queryParams = queryParams, extras = extras)
    }

    object SchedulingTierHelp : Route(path = "scheduling_tier_help")

    /**
     * PartnerPick leaves share the path "partner_pick".
     */
    sealed class PartnerPick(subPath: String, queryParams: List<Pair<String, String>> = listOf()) :
        Route(path = "partner_pick", subPath = subPath, queryParams = queryParams) {

        /**
         * Same class-only equality as Earnings. SignIn is a data class with its own equals, so
         * this governs AllAssociates and CurrentBreak.
         */
        override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

        override fun hashCode(): Int = javaClass.name.hashCode()

        /**
         * A null batchId becomes "" and is dropped; screen_context and pin_transition_batch are
         * always sent.
         */
        data class SignIn(val screenContext: String, val batchId: Long? = null, val transitionBatch: Boolean = false) :
            PartnerPick("sign_in", listOf(
                "batch_id" to "${batchId ?: ""}",
                "screen_context" to screenContext,
                "pin_transition_batch" to transitionBatch.toString()
            ))

        class AllAssociates(subPath: String, queryParams: List<Pair<String, String>>): PartnerPick(subPath, queryParams)
        /**
         * Associate only groups further PartnerPick leaves; it adds no path segment of its own.
         */
        sealed class Associate(
            subPath: String,
            queryParams: List<Pair<String, String>> = listOf()
        ) : PartnerPick(subPath, queryParams) {
            class CurrentBreak(subPath: String, queryParams: List<Pair<String, String>>): Associate(subPath = subPath, queryParams = queryParams)
        }
    }

    sealed class StoreStatus(subPath: String, queryParams: List<Pair<String, String>>) : Route(
        path = subPath,
        queryParams = queryParams,
    ) {
        object OrdersTab : StoreStatus(
            subPath = "store_status",
            queryParams = emptyList(),
        )

        /**
         * batch_id is added only when batchId is non-null; the other two pairs are always listed.
         */
        data class OrderDetails(
            val orderDeliveryId: Long,
            val batchId: Long?,
            val detailViewType: String,
        ) : StoreStatus(
            subPath = "delivery_details",
            queryParams = listOfNotNull(
                "order_delivery_id" to orderDeliveryId.toString(),
                batchId?.let { "batch_id" to it.toString() },
                "detail_view_type" to detailViewType,
            ),
        )
    }

    /**
     * Exposes every base parameter, including the scheme, so callers can build any URI here.
     */
    class InternalTools(
        scheme: String = "telvaren://",
        path: String,
        subPath: String = "",
        queryParams: List<Pair<String, String>> = listOf(),
        extras: Map<String, Parcelable?> = emptyMap(),
        stringArrayLists: Map<String, ArrayList<String>> = emptyMap(),
        bundle: Bundle? = null
    ) : Route(scheme, path, subPath, queryParams, extras, stringArrayLists, bundle)

    /**
     * Both objects use the path "reorder_card" and differ only in their single query pair.
     */
    sealed class ReorderCard(
        queryParams: List<Pair<String, String>>
    ) : Route(
        path = "reorder_card",
        queryParams = queryParams
    ) {
        object Onboarding : ReorderCard(listOf("is_onboarding" to "true"))

        object ModeConfirm : ReorderCard(
            listOf("mode" to "confirm")
        )
    }

    /**
     * The source is sent through its key.
     */
    data class PrivacyChoicesRoute(
        val source: PrivacyChoicesSource
    ) : Route(
        path = "privacy_choices",
        queryParams = listOf(
            "source" to source.key
        )
    )

    data class EducationalCarousel(
        val path: String = "",
        val isOnboarding: Boolean = false,
        val type: String = "",
    ) : Route(
        path = "educational_carousel",
        subPath = path,
        queryParams = listOf(
            "is_onboarding" to "$isOnboarding",
            "type" to type,
        ),
    )

    data class StageBags(val batchId: Long) : Route(
        path = "stage_bags",
        queryParams = listOf("batch_id" to "$batchId")
    )

    /**
     * HelpCenter leaves share the path "help".
     */
    sealed class HelpCenter(
        subPath: String,
        queryParams: List<Pair<String, String>>
    ) : Route(
        path = "help",
        subPath = subPath,
        queryParams = queryParams
    ) {
        /**
         * grouping defaults to screenName: Screen("payouts") gives the sub-path "/payouts" with
         * grouping "payouts" and clear_top "false".
         */
        data class Screen(
            val screenName: String,
            val grouping: String = screenName,
            val clearTop: Boolean = false,
        ) : HelpCenter(
            subPath = screenName,
            queryParams = listOf(
                "grouping" to grouping,
                "clear_top" to clearTop.toString()
            ),
        ) {
            /**
             * Copies the name and grouping from the screen and keeps clearTop false.
             */
            constructor(screen: ISHelpCenterScreen) : this(screen.screenName, screen.grouping)
        }

        /**
         * The article id is in the sub-path. The default category "" is dropped by the base
         * filter, while the default source is always sent.
         */
        data class Article(
            val screenName: String,
            val grouping: String = screenName,
            val articleId: Long,
            val source: String = "Contextual Link",
            val category: String = "",
        ) : HelpCenter(
            subPath = "article/$articleId",
            queryParams = listOf(
                "screen" to screenName,
                "grouping" to grouping,
                "source" to source,
                "category" to category,
            ),
        ) {
            /**
             * Uses the default source and category, so only the screen fields and the article id
             * vary.
             */
            constructor(screen: ISHelpCenterScreen, articleId: Long) : this(
                screen.screenName,
                screen.grouping,
                articleId
            )
        }

        /**
         * grouping becomes part of the sub-path, and the screen name goes in the query.
         */
        data class InAppSupport(
            val grouping: String,
            val screenName: String
        ) : HelpCenter(
            subPath = "in_app_support/$grouping",
            queryParams = listOf(
                "screen" to screenName,
            ),
        )
    }
}
