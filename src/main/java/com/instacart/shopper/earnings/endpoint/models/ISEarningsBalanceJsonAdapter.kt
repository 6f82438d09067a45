/*
 * Maps the balance JSON, with its thirteen snake_case keys, to ISEarningsBalance and back.
 * fromJson reads each key into a local and collects problems for the required current_balance,
 * cashout_balance and cashout_enabled, and for a null current_week_earning. It throws them as one
 * JsonDataException once the object is closed. A bit mask, mask0, records which optional keys were
 * seen and chooses between passing every value straight through and a path that fills absent keys
 * with null or a new ISWeeklyEarning. toJson writes all thirteen keys in the order this options
 * list names them.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISEarningsBalanceJsonAdapter(moshi: Moshi) : JsonAdapter<ISEarningsBalance>() {
    /**
     * Each name's position is the index selectName returns and the when branch that handles it, so
     * adding or reordering names means renumbering those branches. Bit (1 shl index) in mask0
     * belongs to the same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "current_balance",
            "banner",
            "peak_pay_banner",
            "coming_soon_banner",
            "debit_card_banner",
            "cashout_balance",
            "cashout_enabled",
            "error",
            "recent_transactions",
            "current_week_earning",
            "current_balance_summary",
            "additional_summary",
            "jurisdiction_receipt"
    )

    /**
     * Shared by current_balance and cashout_balance. Likewise, one banner adapter serves
     * peak_pay_banner and coming_soon_banner, and one section adapter serves both summaries.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "currentBalance")
    private val nullableWarningBannerAdapter: JsonAdapter<WarningBanner?> = moshi.adapter(WarningBanner::class.java, setOf(), "warningBanner")
    private val nullableEarningsBannerAdapter: JsonAdapter<EarningsBanner?> = moshi.adapter(EarningsBanner::class.java, setOf(), "peakPayBanner")
    private val nullableEarningsDebitCardBannerAdapter: JsonAdapter<EarningsDebitCardBanner?> = moshi.adapter(EarningsDebitCardBanner::class.java, setOf(), "debitCardBanner")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "cashoutEnabled")
    private val nullableISEarningsBalanceErrorAdapter: JsonAdapter<ISEarningsBalanceError?> = moshi.adapter(ISEarningsBalanceError::class.java, setOf(), "error")
    /**
     * Built from a parameterized List<ISTransaction> type, so Moshi supplies a list adapter that
     * reads each element with the ISTransaction adapter.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ISTransaction>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ISTransaction::class.java), setOf(), "recentTransactions")
    private val iSWeeklyEarningAdapter: JsonAdapter<ISWeeklyEarning> = moshi.adapter(ISWeeklyEarning::class.java, setOf(), "currentWeekEarning")
    private val nullableEarningsSectionAdapter: JsonAdapter<EarningsSection?> = moshi.adapter(EarningsSection::class.java, setOf(), "currentBalanceSummary")
    private val nullableSavableReceiptAdapter: JsonAdapter<SavableReceipt?> = moshi.adapter(SavableReceipt::class.java, setOf(), "savableReceipt")

    override fun fromJson(reader: JsonReader): ISEarningsBalance {
        // Problems are collected and reported together once the whole object has been read
        var errors: Set<String?> = emptySet()
        var currentBalance: String? = null
        var currentBalanceWasNull = false
        var warningBanner: WarningBanner? = null
        var peakPayBanner: EarningsBanner? = null
        var comingSoonBanner: EarningsBanner? = null
        var debitCardBanner: EarningsDebitCardBanner? = null
        var cashoutBalance: String? = null
        var cashoutBalanceWasNull = false
        var cashoutEnabled: Boolean? = null
        var cashoutEnabledWasNull = false
        var error: ISEarningsBalanceError? = null
        var recentTransactions: List<ISTransaction>? = null
        var currentWeekEarning: ISWeeklyEarning? = null
        var currentBalanceSummary: EarningsSection? = null
        var additionalSummary: EarningsSection? = null
        var jurisdictionReceipt: SavableReceipt? = null
        // Starts with all bits set. Each optional key clears bit (1 shl its options index) when
        // read, even if its value is null. Bits 0x1, 0x20 and 0x40, for the three required keys,
        // are never cleared.
        var mask0 = -1
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val parsed = this.stringAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("currentBalance", "current_balance", reader).message
                        currentBalanceWasNull = true
                    } else {
                        currentBalance = parsed
                    }
                }
                1 -> {
                    warningBanner = this.nullableWarningBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    peakPayBanner = this.nullableEarningsBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    comingSoonBanner = this.nullableEarningsBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    debitCardBanner = this.nullableEarningsDebitCardBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    val parsed = this.stringAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("cashoutBalance", "cashout_balance", reader).message
                        cashoutBalanceWasNull = true
                    } else {
                        cashoutBalance = parsed
                    }
                }
                6 -> {
                    val parsed = this.booleanAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("cashoutEnabled", "cashout_enabled", reader).message
                        cashoutEnabledWasNull = true
                    } else {
                        cashoutEnabled = parsed
                    }
                }
                7 -> {
                    error = this.nullableISEarningsBalanceErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    recentTransactions = this.nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // current_week_earning may be absent, because the constructor call falls back
                    // to ISWeeklyEarning(), but an explicit null is still an error. No
                    // missing-property check follows for it, and it has no WasNull flag.
                    val parsed = this.iSWeeklyEarningAdapter.fromJson(reader)
                    if (parsed == null) {
                        errors = errors + Util.unexpectedNull("currentWeekEarning", "current_week_earning", reader).message
                    } else {
                        currentWeekEarning = parsed
                    }
                    // Cleared even when the value was null; in that case the collected error
                    // throws before mask0 is consulted.
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    currentBalanceSummary = this.nullableEarningsSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    additionalSummary = this.nullableEarningsSectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    jurisdictionReceipt = this.nullableSavableReceiptAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // An unrecognised key: selectName left its name unread, so the name and then
                    // its whole value, nested content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // These checks separate absent from null. A key that was read as null already has an
        // unexpected-null error and its WasNull flag set, so it is not reported as missing as
        // well.
        if (currentBalance == null && !currentBalanceWasNull) {
            errors = errors + Util.missingProperty("currentBalance", "current_balance", reader).message
        }
        if (cashoutBalance == null && !cashoutBalanceWasNull) {
            errors = errors + Util.missingProperty("cashoutBalance", "cashout_balance", reader).message
        }
        if (cashoutEnabled == null && !cashoutEnabledWasNull) {
            errors = errors + Util.missingProperty("cashoutEnabled", "cashout_enabled", reader).message
        }
        // All problems go into one exception, one per line, and the set drops repeated messages.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8095 means every optional property was present in the JSON
        return if (mask0 == -8095) {
            // Every optional key appeared: -1 with bits 0x2, 0x4, 0x8, 0x10, 0x80, 0x100, 0x200,
            // 0x400, 0x800 and 0x1000 cleared (8094 in all) is -8095. Each local then holds its
            // parsed value, and the non-null assertions hold because any null required value has
            // already thrown.
            ISEarningsBalance(
                    currentBalance!!,
                    warningBanner,
                    peakPayBanner,
                    comingSoonBanner,
                    debitCardBanner,
                    cashoutBalance!!,
                    cashoutEnabled!!,
                    error,
                    recentTransactions,
                    currentWeekEarning!!,
                    currentBalanceSummary,
                    additionalSummary,
                    jurisdictionReceipt
            )
        } else {
            // Reached when at least one optional key was missing; for example, JSON with only the
            // three required keys leaves mask0 at -1. A set bit means the key was never read, so
            // that argument is null, and current_week_earning becomes a new ISWeeklyEarning().
            ISEarningsBalance(
                    currentBalance!!,
                    if (mask0 and 0x2 == 0) warningBanner else null,
                    if (mask0 and 0x4 == 0) peakPayBanner else null,
                    if (mask0 and 0x8 == 0) comingSoonBanner else null,
                    if (mask0 and 0x10 == 0) debitCardBanner else null,
                    cashoutBalance!!,
                    cashoutEnabled!!,
                    if (mask0 and 0x80 == 0) error else null,
                    if (mask0 and 0x100 == 0) recentTransactions else null,
                    currentWeekEarning ?: ISWeeklyEarning(),
                    if (mask0 and 0x400 == 0) currentBalanceSummary else null,
                    if (mask0 and 0x800 == 0) additionalSummary else null,
                    if (mask0 and 0x1000 == 0) jurisdictionReceipt else null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISEarningsBalance?) {
        if (value == null) {
            // As in the error adapter, a null value throws; nullSafe() is the way to write a JSON
            // null for the whole object.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_balance")
        this.stringAdapter.toJson(writer, value.currentBalance)
        writer.name("banner")
        // Nullable properties are handed to their adapters as they are, so this method writes
        // every key's name even when the value is null.
        this.nullableWarningBannerAdapter.toJson(writer, value.warningBanner)
        writer.name("peak_pay_banner")
        this.nullableEarningsBannerAdapter.toJson(writer, value.peakPayBanner)
        writer.name("coming_soon_banner")
        this.nullableEarningsBannerAdapter.toJson(writer, value.comingSoonBanner)
        writer.name("debit_card_banner")
        this.nullableEarningsDebitCardBannerAdapter.toJson(writer, value.debitCardBanner)
        writer.name("cashout_balance")
        this.stringAdapter.toJson(writer, value.cashoutBalance)
        writer.name("cashout_enabled")
        this.booleanAdapter.toJson(writer, value.cashoutEnabled)
        writer.name("error")
        this.nullableISEarningsBalanceErrorAdapter.toJson(writer, value.error)
        writer.name("recent_transactions")
        this.nullableListOfNullableEAdapter.toJson(writer, value.recentTransactions)
        writer.name("current_week_earning")
        this.iSWeeklyEarningAdapter.toJson(writer, value.currentWeekEarning)
        writer.name("current_balance_summary")
        this.nullableEarningsSectionAdapter.toJson(writer, value.currentBalanceSummary)
        writer.name("additional_summary")
        this.nullableEarningsSectionAdapter.toJson(writer, value.additionalSummary)
        writer.name("jurisdiction_receipt")
        // Written under jurisdiction_receipt, the same key fromJson reads into
        // jurisdictionReceipt.
        this.nullableSavableReceiptAdapter.toJson(writer, value.savableReceipt)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target type.
        return "GeneratedJsonAdapter(ISEarningsBalance)"
    }
}
