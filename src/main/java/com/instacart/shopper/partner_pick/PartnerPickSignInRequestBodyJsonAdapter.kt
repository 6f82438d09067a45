/*
 * Converts PartnerPickSignInRequestBody to and from JSON using the snake_case keys associate_pin,
 * parent_account_token and batch_id. Reading walks the object once, gathers every missing or null
 * required field into one JsonDataException, and ignores unknown keys. Writing always emits the
 * three keys in a fixed order and rejects a null body.
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PartnerPickSignInRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PartnerPickSignInRequestBody>() {

	/**
	 * selectName returns the index in this list, so its order must match the 0, 1 and 2 branches
	 * in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("associate_pin",
			"parent_account_token",
			"batch_id")

	/**
	 * One String adapter serves both required string fields.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"associatePin")

	/**
	 * Uses the boxed Long type so a JSON null or a null batchId can pass through.
	 */
	private val nullableLongAdapter: JsonAdapter<Long?> =
			moshi.adapter(Long::class.javaObjectType, emptySet(), "batchId")

	override fun fromJson(reader: JsonReader): PartnerPickSignInRequestBody {
		// Problems are collected and reported together once the whole object has been read.
		var errors = emptySet<String?>()
		var associatePin: String? = null
		// Tells an explicit JSON null apart from an absent key, so each field yields only one
		// message: unexpected null or missing property.
		var associatePinSetToNull = false
		var parentAccountToken: String? = null
		var parentAccountTokenSetToNull = false
		var batchId: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					if (value == null) {
						errors = errors + Util.unexpectedNull("associatePin", "associate_pin", reader).message
						associatePinSetToNull = true
					} else {
						associatePin = value
					}
				}
				1 -> {
					val value = stringAdapter.fromJson(reader)
					if (value == null) {
						errors = errors + Util.unexpectedNull("parentAccountToken", "parent_account_token", reader).message
						parentAccountTokenSetToNull = true
					} else {
						parentAccountToken = value
					}
				}
				// A null or absent batch_id simply leaves batchId null; it is never an error.
				2 -> batchId = nullableLongAdapter.fromJson(reader)
				else -> {
					// Unknown keys need both their name and value skipped to keep the reader in
					// step.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {"associate_pin": null} gives an unexpected-null message for associatePin plus
		// a missing-property message for parentAccountToken, thrown together joined by a newline.
		if (associatePin == null && !associatePinSetToNull) {
			errors = errors + Util.missingProperty("associatePin", "associate_pin", reader).message
		}
		if (parentAccountToken == null && !parentAccountTokenSetToNull) {
			errors = errors + Util.missingProperty("parentAccountToken", "parent_account_token", reader).message
		}
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		// Reached only when both strings were read as non-null, so the !! assertions hold here.
		return PartnerPickSignInRequestBody(
				associatePin = associatePin!!,
				parentAccountToken = parentAccountToken!!,
				batchId = batchId)
	}

	override fun toJson(writer: JsonWriter, value: PartnerPickSignInRequestBody?) {
		if (value == null) {
			// Callers that need to write a null body must wrap this adapter with nullSafe().
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("associate_pin")
		stringAdapter.toJson(writer, value.associatePin)
		writer.name("parent_account_token")
		stringAdapter.toJson(writer, value.parentAccountToken)
		// The key is written even when batchId is null, and the nullable adapter then writes the
		// null value.
		writer.name("batch_id")
		nullableLongAdapter.toJson(writer, value.batchId)
		writer.endObject()
	}

	override fun toString(): String = buildString(47) {
		append("GeneratedJsonAdapter(").append("PartnerPickSignInRequestBody").append(')')
	}
}
