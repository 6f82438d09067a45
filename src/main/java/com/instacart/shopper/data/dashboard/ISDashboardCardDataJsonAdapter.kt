/*
 * Turns a JSON object into an ISDashboardCardData and back, handing each property to a nested
 * Moshi adapter that is built once at construction. fromJson walks the object's keys through the
 * options table, keeps each decoded value in a local, and clears that parameter's bit in an int
 * mask. It collects a message for each null in a required value instead of stopping. After the
 * object is closed it throws all collected messages at once, or else calls the plain constructor
 * when every parameter was read and the defaults constructor with the mask when one was not.
 * selectedActiveOrderTab is assigned after construction, and toJson writes all 22 keys in options
 * order.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.communication.RawInboxMessage
import com.instacart.shopper.data.driver.ISDriver
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Every adapter is a val filled from the given Moshi instance at construction, and fromJson keeps
 * its state in locals, so the class carries nothing from one call to the next.
 */
class ISDashboardCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISDashboardCardData>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: index 0 is "location", index 21 is "selectedActiveOrderTab", and a key not
     * listed gives -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "location", "shift", "batch", "message", "count",
        "shift_lead", "current_release", "starts_at", "ends_at", "is_optional_break", "statuses",
        "expected_number_of_days", "article_url", "information_title", "information_body", "issues",
        "active_orders", "order_tabs", "store_manager_charts", "order_status", "batch_card_view_data",
        "selectedActiveOrderTab"
    )

    /**
     * Keys that share a type share one adapter: nullableDateAdapter serves starts_at and ends_at,
     * and nullableStringAdapter serves article_url, information_title and information_body.
     */
    @JvmField
    val nullableISDashboardLocationAdapter: JsonAdapter<ISDashboardLocation> =
        moshi.adapter(ISDashboardLocation::class.java, emptySet(), "location")

    @JvmField
    val nullableISShiftAdapter: JsonAdapter<ISShift> = moshi.adapter(ISShift::class.java, emptySet(), "shift")

    @JvmField
    val nullableISBatchAdapter: JsonAdapter<ISBatch> = moshi.adapter(ISBatch::class.java, emptySet(), "batch")

    @JvmField
    val nullableRawInboxMessageAdapter: JsonAdapter<RawInboxMessage> =
        moshi.adapter(RawInboxMessage::class.java, emptySet(), "message")

    /**
     * Requested with Int::class.java, which is Kotlin's primitive int, unlike nullableIntAdapter
     * below, which asks for the boxed Integer type.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    @JvmField
    val nullableISDriverAdapter: JsonAdapter<ISDriver> = moshi.adapter(ISDriver::class.java, emptySet(), "shiftLead")

    @JvmField
    val nullableISCurrentReleaseAdapter: JsonAdapter<ISCurrentRelease> =
        moshi.adapter(ISCurrentRelease::class.java, emptySet(), "currentRelease")

    @JvmField
    val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startsAt")

    /**
     * javaObjectType asks for the boxed Boolean, matching the nullable Boolean? local that this
     * adapter fills.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOptionalBreak")

    @JvmField
    val nullableListOfNullableEAdapter: JsonAdapter<List<ISStoreStatusCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ISStoreStatusCategory::class.java), emptySet(), "statuses"
    )

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "expectedNumberOfDays")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "articleUrl")

    @JvmField
    val listOfNullableEAdapter: JsonAdapter<List<DashboardIssue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DashboardIssue::class.java), emptySet(), "issues"
    )

    @JvmField
    val listOfActiveOrderAdapter: JsonAdapter<List<ActiveOrder>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActiveOrder::class.java), emptySet(), "activeOrders"
    )

    @JvmField
    val listOfActiveOrderTabAdapter: JsonAdapter<List<ActiveOrderTab>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActiveOrderTab::class.java), emptySet(), "activeOrdersTabs"
    )

    @JvmField
    val nullableStoreManagerChartsAdapter: JsonAdapter<StoreManagerCharts> =
        moshi.adapter(StoreManagerCharts::class.java, emptySet(), "storeManagerCharts")

    @JvmField
    val nullableOrderStatusAdapter: JsonAdapter<OrderStatus> =
        moshi.adapter(OrderStatus::class.java, emptySet(), "orderStatus")

    @JvmField
    val nullableBatchCardViewDataAdapter: JsonAdapter<BatchCardViewData> =
        moshi.adapter(BatchCardViewData::class.java, emptySet(), "batchCardViewData")

    /**
     * Serves the one key that is not a constructor parameter; fromJson assigns its result to the
     * built object after construction.
     */
    @JvmField
    val activeOrderTabAdapter: JsonAdapter<ActiveOrderTab> =
        moshi.adapter(ActiveOrderTab::class.java, emptySet(), "selectedActiveOrderTab")

    /**
     * Keys may arrive in any order, a repeated key overwrites the earlier value, and unknown keys
     * are skipped; any failure surfaces as one JsonDataException after the whole object has been
     * consumed.
     */
    override fun fromJson(reader: JsonReader): ISDashboardCardData {
        // Messages gathered here are thrown only after reader.endObject has run, so one response
        // with several null required fields reports all of them together.
        var errors: Set<String> = emptySet()
        var location: ISDashboardLocation? = null
        var shift: ISShift? = null
        var batch: ISBatch? = null
        var message: RawInboxMessage? = null
        // Starts at 0, but this value counts only when bit 0x10 is cleared; when count is absent
        // the bit stays set, and the defaults constructor uses the declared default instead of
        // this 0.
        var count = 0
        var shiftLead: ISDriver? = null
        var currentRelease: ISCurrentRelease? = null
        var startsAt: Date? = null
        var endsAt: Date? = null
        var isOptionalBreak: Boolean? = null
        var statuses: List<ISStoreStatusCategory>? = null
        var expectedNumberOfDays: Int? = null
        var articleUrl: String? = null
        var informationTitle: String? = null
        var informationBody: String? = null
        // Stays null when "issues" is absent or null; the non-null cast in the plain constructor
        // call is reached only when it was read with a value.
        var batchQueueIssues: List<DashboardIssue>? = null
        var activeOrders: List<ActiveOrder>? = null
        var activeOrdersTabs: List<ActiveOrderTab>? = null
        var storeManagerCharts: StoreManagerCharts? = null
        var orderStatus: OrderStatus? = null
        var batchCardViewData: BatchCardViewData? = null
        var selectedActiveOrderTab: ActiveOrderTab? = null
        // A set bit marks a constructor parameter that was not read and keeps its default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = nullableISDashboardLocationAdapter.fromJson(reader)
                    // Clearing bit 0 marks location as read even when its JSON value was null, so
                    // an explicit null is kept rather than replaced by the constructor default.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    shift = nullableISShiftAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    batch = nullableISBatchAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    message = nullableRawInboxMessageAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    val countValue = intAdapter.fromJson(reader)
                    // A null count is recorded rather than thrown, and the bit is cleared anyway;
                    // any recorded error throws before construction, so the cleared bit never lets
                    // a null count reach the constructor.
                    if (countValue == null) {
                        errors = errors.plusUnexpectedNull("count", "count", reader)
                    } else {
                        count = countValue
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    shiftLead = nullableISDriverAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    currentRelease = nullableISCurrentReleaseAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    startsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    endsAt = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    isOptionalBreak = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    statuses = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    expectedNumberOfDays = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    articleUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    informationTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    informationBody = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    // Same pattern as count: a null list is recorded and batchQueueIssues stays
                    // null, which the cast below never sees because the recorded error throws
                    // first.
                    val issuesValue = listOfNullableEAdapter.fromJson(reader)
                    if (issuesValue == null) {
                        errors = errors.plusUnexpectedNull("issues", "issues", reader)
                    } else {
                        batchQueueIssues = issuesValue
                    }
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    val activeOrdersValue = listOfActiveOrderAdapter.fromJson(reader)
                    if (activeOrdersValue == null) {
                        errors = errors.plusUnexpectedNull("activeOrders", "active_orders", reader)
                    } else {
                        activeOrders = activeOrdersValue
                    }
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    val activeOrdersTabsValue = listOfActiveOrderTabAdapter.fromJson(reader)
                    if (activeOrdersTabsValue == null) {
                        errors = errors.plusUnexpectedNull("activeOrdersTabs", "order_tabs", reader)
                    } else {
                        activeOrdersTabs = activeOrdersTabsValue
                    }
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    storeManagerCharts = nullableStoreManagerChartsAdapter.fromJson(reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    orderStatus = nullableOrderStatusAdapter.fromJson(reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    batchCardViewData = nullableBatchCardViewDataAdapter.fromJson(reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    // No mask bit is cleared here because this key is not a constructor parameter,
                    // yet a null tab is still recorded as an error.
                    val tab = activeOrderTabAdapter.fromJson(reader)
                    if (tab == null) {
                        errors = errors.plusUnexpectedNull("selectedActiveOrderTab", "selectedActiveOrderTab", reader)
                    } else {
                        selectedActiveOrderTab = tab
                    }
                }
                -1 -> {
                    // Position -1 means the key is not in options; skipName and skipValue discard
                    // the key and its entire value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Kotlin's Set plus keeps insertion order, so the messages appear one per line in the
        // order the null fields were met.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All 21 constructor parameters were read, so no defaults are needed.
        val value = if (mask == -2097152) {
            // The three casts drop nullability from the required lists; reaching this branch means
            // each list was read, and a null read would already have thrown, so none is null.
            ISDashboardCardData(
                location,
                shift,
                batch,
                message,
                count,
                shiftLead,
                currentRelease,
                startsAt,
                endsAt,
                isOptionalBreak,
                statuses,
                expectedNumberOfDays,
                articleUrl,
                informationTitle,
                informationBody,
                batchQueueIssues as List<DashboardIssue>,
                activeOrders as List<ActiveOrder>,
                activeOrdersTabs as List<ActiveOrderTab>,
                storeManagerCharts,
                orderStatus,
                batchCardViewData,
            )
        } else {
            // The defaults constructor fills in the parameters whose bits are still set.
            ISDashboardCardData::class.java.getDeclaredConstructor(
                ISDashboardLocation::class.java,
                ISShift::class.java,
                ISBatch::class.java,
                RawInboxMessage::class.java,
                Int::class.javaPrimitiveType,
                ISDriver::class.java,
                ISCurrentRelease::class.java,
                Date::class.java,
                Date::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                StoreManagerCharts::class.java,
                OrderStatus::class.java,
                BatchCardViewData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(
                location,
                shift,
                batch,
                message,
                count,
                shiftLead,
                currentRelease,
                startsAt,
                endsAt,
                isOptionalBreak,
                statuses,
                expectedNumberOfDays,
                articleUrl,
                informationTitle,
                informationBody,
                batchQueueIssues,
                activeOrders,
                activeOrdersTabs,
                storeManagerCharts,
                orderStatus,
                batchCardViewData,
                mask,
                null
            )
        }

        // Runs after either constructor path, so a tab read from JSON replaces whatever the
        // constructor set; when the key was absent the constructor's value remains.
        selectedActiveOrderTab?.let {
            value.selectedActiveOrderTab = it
        }

        return value
    }

    /**
     * Writes one JSON object with all 22 keys in options order, so fromJson can read the output
     * back; a null argument throws, and wrapping with nullSafe() is what handles null.
     */
    override fun toJson(writer: JsonWriter, untypedValue: ISDashboardCardData?) {
        if (untypedValue == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value = untypedValue
        writer.beginObject()
        // Whether a key whose value is null appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("location")
        nullableISDashboardLocationAdapter.toJson(writer, value.location)
        writer.name("shift")
        nullableISShiftAdapter.toJson(writer, value.shift)
        writer.name("batch")
        nullableISBatchAdapter.toJson(writer, value.batch)
        writer.name("message")
        nullableRawInboxMessageAdapter.toJson(writer, value.message)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("shift_lead")
        nullableISDriverAdapter.toJson(writer, value.shiftLead)
        writer.name("current_release")
        nullableISCurrentReleaseAdapter.toJson(writer, value.currentRelease)
        writer.name("starts_at")
        nullableDateAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        nullableDateAdapter.toJson(writer, value.endsAt)
        writer.name("is_optional_break")
        nullableBooleanAdapter.toJson(writer, value.isOptionalBreak)
        writer.name("statuses")
        nullableListOfNullableEAdapter.toJson(writer, value.statuses)
        writer.name("expected_number_of_days")
        nullableIntAdapter.toJson(writer, value.expectedNumberOfDays)
        writer.name("article_url")
        nullableStringAdapter.toJson(writer, value.articleUrl)
        writer.name("information_title")
        nullableStringAdapter.toJson(writer, value.informationTitle)
        writer.name("information_body")
        nullableStringAdapter.toJson(writer, value.informationBody)
        writer.name("issues")
        // The "issues" key is written from value.issues, while fromJson passes the same key's list
        // as the sixteenth constructor parameter.
        listOfNullableEAdapter.toJson(writer, value.issues)
        writer.name("active_orders")
        listOfActiveOrderAdapter.toJson(writer, value.activeOrders)
        writer.name("order_tabs")
        listOfActiveOrderTabAdapter.toJson(writer, value.activeOrdersTabs)
        writer.name("store_manager_charts")
        nullableStoreManagerChartsAdapter.toJson(writer, value.storeManagerCharts)
        writer.name("order_status")
        nullableOrderStatusAdapter.toJson(writer, value.orderStatus)
        writer.name("batch_card_view_data")
        nullableBatchCardViewDataAdapter.toJson(writer, value.batchCardViewData)
        writer.name("selectedActiveOrderTab")
        activeOrderTabAdapter.toJson(writer, value.selectedActiveOrderTab)
        writer.endObject()
    }

    /**
     * Names the handled type when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISDashboardCardData)"

    // Collects the error for a required value that was null instead of throwing right away.
    private fun Set<String>.plusUnexpectedNull(
        propertyName: String,
        jsonName: String,
        reader: JsonReader
    ): Set<String> = this + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()
}
