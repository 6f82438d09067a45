/*
 * Converts MetaReconciliationSurvey values to and from JSON with Moshi, mapping five snake_case
 * keys to properties. fromJson hands each known key to a child adapter built in the constructor,
 * collects null errors for the three list properties, and records in a bitmask which keys
 * appeared. When every key appeared it calls the primary constructor. Otherwise it calls a
 * reflected defaults constructor, cached in constructorRef, and passes the mask so absent
 * properties take their declared defaults.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OmegaStateReconciliationSurvey_MetaReconciliationSurveyJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey>() {
  /**
   * selectName returns the index of a key in this list (batch_ids is 0, issues is 4), so this
   * order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids", "order_delivery_progress", "intro_page", "issues")

  /**
   * Used for both batch_ids and order_delivery_ids, since both are lists of boxed Long.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val nullableDeliveryProgressAdapter: JsonAdapter<DeliveryProgress?> =
      moshi.adapter(DeliveryProgress::class.java, emptySet(), "deliveryProgress")

  private val nullableIntroPageAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage?> =
      moshi.adapter(OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage::class.java,
      emptySet(), "introPage")

  private val listOfNullableIssueAdapter:
      JsonAdapter<List<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue::class.java), emptySet(),
      "issues")

  // Defaults constructor, used when some properties are absent from the JSON.
  @Volatile
  private var constructorRef:
      Constructor<OmegaStateReconciliationSurvey.MetaReconciliationSurvey>? = null

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey {
    // Errors are collected instead of thrown at once, so a payload with several null lists reports
    // all of them in one exception.
    var errors: Set<Throwable> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var deliveryProgress: DeliveryProgress? = null
    var introPage: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage? = null
    var issues:
        List<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue>? = null
    // One bit per property; a cleared bit marks a property present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
          } else {
            batchIds = value
          }
          // The bit is cleared even when the value was null. That null is already an error, and
          // fromJson throws before the mask is read.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          // order_delivery_progress and intro_page may be null, so a JSON null is stored with no
          // error.
          deliveryProgress = nullableDeliveryProgressAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          introPage = nullableIntroPageAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val value = listOfNullableIssueAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("issues", "issues", reader)
          } else {
            issues = value
          }
          mask0 = mask0 and 0x10.inv()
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
    // The value -32 is -1 with the low five bits cleared, which happens only when all five keys
    // appeared. The !! calls cannot fail here, because any present null has already thrown.
    if (mask0 == -32) {
      return OmegaStateReconciliationSurvey.MetaReconciliationSurvey(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          deliveryProgress = deliveryProgress,
          introPage = introPage,
          issues = issues!!
      )
    }
    // Example: with only batch_ids and issues present, mask0 is -1 & ~0x1 & ~0x10 = -18. Bits 0x2,
    // 0x4 and 0x8 stay set, so the constructor uses defaults for order_delivery_ids,
    // order_delivery_progress and intro_page. The reflective lookup happens on the first such call
    // and is reused after that.
    val localConstructor = this.constructorRef
        ?: OmegaStateReconciliationSurvey.MetaReconciliationSurvey::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, DeliveryProgress::class.java,
            OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Absent properties are passed as null and replaced through the mask; the trailing null fills
    // the marker parameter.
    return localConstructor.newInstance(batchIds, orderDeliveryIds, deliveryProgress, introPage,
        issues, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      metaReconciliationSurvey:
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey?): Unit {
    if (metaReconciliationSurvey == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in the same order as options, including the two nullable ones.
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, metaReconciliationSurvey.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, metaReconciliationSurvey.orderDeliveryIds)
    writer.name("order_delivery_progress")
    nullableDeliveryProgressAdapter.toJson(writer, metaReconciliationSurvey.deliveryProgress)
    writer.name("intro_page")
    nullableIntroPageAdapter.toJson(writer, metaReconciliationSurvey.introPage)
    writer.name("issues")
    listOfNullableIssueAdapter.toJson(writer, metaReconciliationSurvey.issues)
    writer.endObject()
  }

  public override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("OmegaStateReconciliationSurvey.MetaReconciliationSurvey").append(')') }
}
