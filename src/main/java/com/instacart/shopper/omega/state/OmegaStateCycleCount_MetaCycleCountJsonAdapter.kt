/*
 * Converts OmegaStateCycleCount.MetaCycleCount to and from JSON with Moshi. Each of its five
 * properties is handled by its own adapter, taken from the Moshi instance at construction. Reading
 * walks the object once, records which names appeared in a bit mask and collects null errors. It
 * then calls either the primary constructor or, when some names were absent, the defaults
 * constructor found by reflection and cached in constructorRef. Writing always emits all five
 * names in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.CycleCountCancellationDetails
import com.instacart.shopper.omega.state.meta.CycleCountRemovalReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OmegaStateCycleCount_MetaCycleCountJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateCycleCount.MetaCycleCount>() {
  /**
   * The index order here sets the selectName results 0 to 4 in fromJson and the mask bit each case
   * clears, so reordering the names means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "cycle_count_session_id", "manual_barcode_entry_type", "reasons_form_options",
      "cancellation_details")

  private val batchIdsAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val cycleCountSessionIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "cycleCountSessionId")

  private val barcodeTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "barcodeType")

  private val removalReasonsAdapter: JsonAdapter<List<CycleCountRemovalReason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CycleCountRemovalReason::class.java), emptySet(), "removalReasons")

  private val cancellationDetailsAdapter: JsonAdapter<CycleCountCancellationDetails> =
      moshi.adapter(CycleCountCancellationDetails::class.java, emptySet(), "cancellationDetails")

  @Volatile
  private var constructorRef: Constructor<OmegaStateCycleCount.MetaCycleCount>? = null

  override fun fromJson(reader: JsonReader): OmegaStateCycleCount.MetaCycleCount {
    var batchIds: List<Long>? = null
    // Placeholder for a primitive; if the name is absent, its set mask bit makes the defaults
    // constructor ignore this 0.
    var cycleCountSessionId: Long = 0
    var barcodeType: String? = null
    var removalReasons: List<CycleCountRemovalReason>? = null
    var cancellationDetails: CycleCountCancellationDetails? = null
    // Bit i stays set until the name at options index i has been read; only the five low bits are
    // ever cleared.
    var mask0 = 0xffffffff.toInt()
    // Unexpected nulls are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects and arrays, so unknown fields of any shape are
          // ignored.
          reader.skipValue()
        }
        0 -> {
          // A repeated name simply overwrites the earlier value, and clearing an already cleared
          // bit changes nothing.
          val batchIdsValue = batchIdsAdapter.fromJson(reader)
          if (batchIdsValue == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = batchIdsValue
          }
          // The bit is cleared even when the value was null, because the recorded error already
          // makes the read fail.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val cycleCountSessionIdValue = cycleCountSessionIdAdapter.fromJson(reader)
          if (cycleCountSessionIdValue == null) {
            errors = errors + Util.unexpectedNull("cycleCountSessionId", "cycle_count_session_id",
                reader).message
          } else {
            cycleCountSessionId = cycleCountSessionIdValue
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val barcodeTypeValue = barcodeTypeAdapter.fromJson(reader)
          if (barcodeTypeValue == null) {
            errors = errors + Util.unexpectedNull("barcodeType", "manual_barcode_entry_type",
                reader).message
          } else {
            barcodeType = barcodeTypeValue
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val removalReasonsValue = removalReasonsAdapter.fromJson(reader)
          if (removalReasonsValue == null) {
            errors = errors + Util.unexpectedNull("removalReasons", "reasons_form_options",
                reader).message
          } else {
            removalReasons = removalReasonsValue
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Unlike the other cases, a JSON null is stored as it is rather than reported, so
          // cancellationDetails may end up null.
          cancellationDetails = cancellationDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so one exception lists every unexpected null, each message on
    // its own line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: with every name present, mask0 is 0xffffffff with bits 0 to 4 cleared, which is
    // 0xffffffe0. With only batch_ids and cycle_count_session_id present, mask0 is 0xfffffffc, so
    // the else branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      OmegaStateCycleCount.MetaCycleCount(
          batchIds = batchIds as List<Long>,
          cycleCountSessionId = cycleCountSessionId,
          barcodeType = barcodeType as String,
          removalReasons = removalReasons as List<CycleCountRemovalReason>,
          cancellationDetails = cancellationDetails
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<OmegaStateCycleCount.MetaCycleCount> =
          this.constructorRef ?: OmegaStateCycleCount.MetaCycleCount::class.java.getDeclaredConstructor(
          List::class.java, Long::class.javaPrimitiveType, String::class.java, List::class.java,
          CycleCountCancellationDetails::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their declared
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(batchIds, cycleCountSessionId, barcodeType, removalReasons,
          cancellationDetails, mask0, null)
    }
  }

  /**
   * Each name is written exactly once, in the same order as options, whatever values the
   * properties hold.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateCycleCount.MetaCycleCount?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    batchIdsAdapter.toJson(writer, value.batchIds)
    writer.name("cycle_count_session_id")
    cycleCountSessionIdAdapter.toJson(writer, value.cycleCountSessionId)
    writer.name("manual_barcode_entry_type")
    barcodeTypeAdapter.toJson(writer, value.barcodeType)
    writer.name("reasons_form_options")
    removalReasonsAdapter.toJson(writer, value.removalReasons)
    writer.name("cancellation_details")
    cancellationDetailsAdapter.toJson(writer, value.cancellationDetails)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OmegaStateCycleCount.MetaCycleCount").append(')') }
}
