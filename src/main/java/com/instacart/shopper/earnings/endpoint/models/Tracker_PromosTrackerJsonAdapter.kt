/*
 * Converts Tracker.PromosTracker to and from a JSON object with the keys type, pending, pill_text,
 * card, progress, id and completed, and hands each value to an adapter taken from the Moshi passed
 * to the constructor. fromJson reads the object in one pass into local variables and records in
 * mask0 which keys it saw. It collects nulls for type, pending and id into errors, which are
 * thrown together as one JsonDataException after endObject. The mask then decides whether the
 * constructor gets the locals as they are or the defaults for absent keys, and toJson writes the
 * same seven keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class Tracker_PromosTrackerJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Tracker.PromosTracker>() {
	/**
	 * The position of each name here is the index that selectName returns, so this list must stay
	 * in step with branches 0 to 6 in fromJson; any name not listed yields -1.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "pending",
				"pill_text", "card", "progress", "id", "completed")

	private val typeAdapter: JsonAdapter<Type> = moshi.adapter<Type>(Type::class.java,
				emptySet(), "type")

	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "pending")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), "pillText")

	private val nullableCardAdapter: JsonAdapter<Card?> = moshi.adapter<Card?>(Card::class.java,
				emptySet(), "card")

	private val nullablePromoProgressAdapter: JsonAdapter<PromoProgress?> =
			moshi.adapter<PromoProgress?>(PromoProgress::class.java, emptySet(),
				"promoProgress")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
				emptySet(), "id")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "completed")

	override fun toString(): String = "GeneratedJsonAdapter(Tracker.PromosTracker)"

	override fun fromJson(reader: JsonReader): Tracker.PromosTracker? {
		var result: Tracker.PromosTracker? = null
		// Problems are collected and reported together after the whole object is read.
		var errors: Set<String> = emptySet()
		// Starts with every bit set, and each key handled below clears its own bit, so a bit still
		// set after the loop means that key never appeared.
		var mask0 = -1
		reader.beginObject()
		var type: Type? = null
		var pending: Boolean? = null
		var pillText: String? = null
		var card: Card? = null
		var promoProgress: PromoProgress? = null
		var id: Long? = null
		var completed: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					val typeValue = typeAdapter.fromJson(reader)
					if (typeValue == null) {
						// A null is recorded rather than thrown at once, and the bit is still
						// cleared below, so the missing-key default never hides the error.
						errors = errors + Util.unexpectedNull("type", "type", reader).message.orEmpty()
					} else {
						type = typeValue
					}

					// $mask is inverted
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					val pendingValue = booleanAdapter.fromJson(reader)
					if (pendingValue == null) {
						errors = errors + Util.unexpectedNull("pending", "pending", reader).message.orEmpty()
					} else {
						pending = pendingValue
					}

					// $mask is inverted
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					pillText = nullableStringAdapter.fromJson(reader)
					// $mask is inverted
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					card = nullableCardAdapter.fromJson(reader)
					// $mask is inverted
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					// This branch leaves mask0 untouched, so bit 0x10 stays set and promoProgress
					// is passed through as read, which is null when the key is absent.
					promoProgress = nullablePromoProgressAdapter.fromJson(reader)
				}
				5 -> {
					val idValue = longAdapter.fromJson(reader)
					if (idValue == null) {
						errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
					} else {
						id = idValue
					}

					// $mask is inverted
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					completed = nullableBooleanAdapter.fromJson(reader)
					// $mask is inverted
					mask0 = mask0 and 0xffffffbf.toInt()
				}
			}
		}
		reader.endObject()
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		// 0xffffff90 is -1 with bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40 cleared; bit 0x10 stays set
		// because progress never clears it. Example: if only type and id are present, mask0 is
		// 0xffffffde, so the else branch gives pending false and null pillText, card and
		// completed. The casts are reached only after a value was stored, because a null has
		// already been thrown above and an absent key keeps its bit set.
		if (mask0 == 0xffffff90.toInt()) {
			// All parameters with default values are present.
			result = Tracker.PromosTracker(
					type = type as Type,
					pending = pending as Boolean,
					pillText = pillText,
					card = card,
					promoProgress = promoProgress,
					id = id as Long,
					completed = completed
			)
		} else {
			// Absent parameters take their default values.
			result = Tracker.PromosTracker(
					type = if ((mask0 and 0x1) != 0) Type.PromoTracker else type as Type,
					pending = if ((mask0 and 0x2) != 0) false else pending as Boolean,
					pillText = if ((mask0 and 0x4) != 0) null else pillText,
					card = if ((mask0 and 0x8) != 0) null else card,
					promoProgress = promoProgress,
					id = if ((mask0 and 0x20) != 0) 0L else id as Long,
					completed = if ((mask0 and 0x40) != 0) null else completed
			)
		}
		return result
	}

	/**
	 * A null value throws; otherwise every key is written, in the same order as options.
	 */
	override fun toJson(writer: JsonWriter, value: Tracker.PromosTracker?) {
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		typeAdapter.toJson(writer, value.type)
		writer.name("pending")
		booleanAdapter.toJson(writer, value.pending)
		writer.name("pill_text")
		nullableStringAdapter.toJson(writer, value.pillText)
		writer.name("card")
		nullableCardAdapter.toJson(writer, value.card)
		writer.name("progress")
		nullablePromoProgressAdapter.toJson(writer, value.promoProgress)
		writer.name("id")
		longAdapter.toJson(writer, value.id)
		writer.name("completed")
		nullableBooleanAdapter.toJson(writer, value.completed)
		writer.endObject()
	}
}
