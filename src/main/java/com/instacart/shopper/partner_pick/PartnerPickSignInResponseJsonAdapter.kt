/*
 * Converts PartnerPickSignInResponse to and from JSON under the key associate_oauth_token. Reading
 * skips unknown keys, records a missing or explicitly null token, and throws one JsonDataException
 * after the object ends. Writing rejects a null response and otherwise emits the single key.
 */
package com.instacart.shopper.partner_pick

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PartnerPickSignInResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PartnerPickSignInResponse>() {

	/**
	 * Only index 0 is known; every other key falls to the skip branch.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("associate_oauth_token")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"associateOauthToken")

	override fun fromJson(reader: JsonReader): PartnerPickSignInResponse {
		// Problems are collected and reported together once the whole object has been read.
		var errors = emptySet<String?>()
		var associateOauthToken: String? = null
		// Keeps an explicit null from also being reported as missing.
		var associateOauthTokenSetToNull = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = stringAdapter.fromJson(reader)
					if (value == null) {
						errors = errors + Util.unexpectedNull("associateOauthToken", "associate_oauth_token", reader).message
						associateOauthTokenSetToNull = true
					} else {
						associateOauthToken = value
					}
				}
				else -> {
					// Skipping both name and value keeps the reader aligned on the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: {} throws a missing-property message, while {"associate_oauth_token": null}
		// throws only the unexpected-null one.
		if (associateOauthToken == null && !associateOauthTokenSetToNull) {
			errors = errors + Util.missingProperty("associateOauthToken", "associate_oauth_token", reader).message
		}
		if (errors.isNotEmpty()) {
			throw JsonDataException(errors.joinToString("\n"))
		}
		return PartnerPickSignInResponse(
				associateOauthToken = associateOauthToken!!)
	}

	override fun toJson(writer: JsonWriter, value: PartnerPickSignInResponse?) {
		// A null response must be written through nullSafe() instead.
		if (value == null) {
			throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("associate_oauth_token")
		stringAdapter.toJson(writer, value.associateOauthToken)
		writer.endObject()
	}

	override fun toString(): String = buildString(48) {
		append("GeneratedJsonAdapter(").append("PartnerPickSignInResponse").append(')')
	}
}
