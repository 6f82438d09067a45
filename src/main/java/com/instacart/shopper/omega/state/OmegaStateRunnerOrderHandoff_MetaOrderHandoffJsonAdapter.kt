/*
 * Converts OmegaStateRunnerOrderHandoff.MetaOrderHandoff to and from a JSON object with four
 * snake_case keys. fromJson accepts keys in any order, records explicit nulls in the non-nullable
 * fields as errors and throws them together. It also keeps one bit per key to show whether that
 * key was seen. When all four keys appeared, it calls the constructor directly. Otherwise it calls
 * the Kotlin default-arguments constructor through reflection, passing that mask so absent
 * properties get their declared defaults. toJson writes all four keys in order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateRunnerOrderHandoff_MetaOrderHandoffJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRunnerOrderHandoff.MetaOrderHandoff>() {
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "ordered_work_unit_ids", "runner_handoffs_remaining")

  @JvmField
  public val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  @JvmField
  public val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "workUnitIds")

  @JvmField
  public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "runnerHandoffsRemaining")

  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateRunnerOrderHandoff.MetaOrderHandoff)"

  public override
      fun fromJson(reader: JsonReader): OmegaStateRunnerOrderHandoff.MetaOrderHandoff {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    // Zero is only a placeholder. If the key is absent, its mask bit stays set and the default
    // constructor ignores this value.
    var runnerHandoffsRemaining = 0
    // Bit n is cleared when the key at options index n is read, for bits 0 to 3.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          _mask0 = _mask0 and -2
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            orderDeliveryIds = value
          }
          _mask0 = _mask0 and -3
        }
        2 -> {
          // An explicit null is accepted here, unlike for the other two lists.
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          _mask0 = _mask0 and -5
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("runnerHandoffsRemaining", "runner_handoffs_remaining", reader).message
          } else {
            runnerHandoffsRemaining = value
          }
          _mask0 = _mask0 and -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 0 through 3 cleared is -16, meaning every key was present.
    return if (_mask0 == -16) {
      OmegaStateRunnerOrderHandoff.MetaOrderHandoff(
        batchIds = batchIds as List<Long>,
        orderDeliveryIds = orderDeliveryIds as List<Long>,
        workUnitIds = workUnitIds as List<Long>?,
        runnerHandoffsRemaining = runnerHandoffsRemaining)
    } else {
      // The constructor's trailing int is the mask, where each set bit selects that property's
      // default; the marker parameter only tells this overload apart from the others. Example:
      // JSON with only batch_ids and runner_handoffs_remaining gives a mask of -10. Bits 1 and 2
      // stay set, so orderDeliveryIds and workUnitIds take their defaults.
      OmegaStateRunnerOrderHandoff.MetaOrderHandoff::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, List::class.java, Integer.TYPE, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply { isAccessible = true }.newInstance(
          batchIds,
          orderDeliveryIds,
          workUnitIds,
          runnerHandoffsRemaining,
          _mask0,
          null)
    }
  }

  public override
      fun toJson(writer: JsonWriter, value_: OmegaStateRunnerOrderHandoff.MetaOrderHandoff?): Unit {
    // A null object has to be written through a nullSafe() wrapper instead.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value_.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value_.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    // workUnitIds may be null, so it goes through the nullable adapter.
    nullableListOfNullableEAdapter.toJson(writer, value_.workUnitIds)
    writer.name("runner_handoffs_remaining")
    intAdapter.toJson(writer, value_.runnerHandoffsRemaining)
    writer.endObject()
  }
}
