/*
 * Describes a banner as a Serializable data class that Moshi maps through generated adapters, with
 * nested types for a tinted icon tag. Only text has no default, so JSON without it fails to parse,
 * and absent optional keys take their declared defaults.
 */
package com.instacart.shopper.lfw.banner

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * An absent icon key gives NONE, while an explicit null gives null because the type is nullable.
 */
@JsonClass(generateAdapter = true)
data class ISBanner(
    @Json(name = "icon") val icon: ISBatchBannerIcon? = ISBatchBannerIcon.NONE,
    @Json(name = "icon_url") val iconUrl: String? = null,
    @Json(name = "icon_tag") val iconTag: ISBatchBannerIconTag? = null,
    @Json(name = "icon_tint_color") val iconTintColor: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "text") val text: String,
    @Json(name = "text_color") val textColor: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "is_transparent") val isTransparent: Boolean? = null,
) : Serializable {

    enum class ISBatchBannerIcon(val key: String) {
        @Json(name = "coupon")
        COUPON("coupon"),

        @Json(name = "tag")
        TAG("tag"),

        @Json(name = "time")
        TIME("time"),

        @Json(name = "graph")
        GRAPH("graph"),

        @Json(name = "speed")
        SPEED("speed"),

        @DefaultValue(reportType = DefaultValueReportType.NONE)
        NONE("");
    }

    @JsonClass(generateAdapter = true)
    data class ISBatchBannerIconTag(
        @Json(name = "icon") val icon: TintedIcon? = null,
        @Json(name = "background_color") val backgroundColor: String? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class TintedIcon(
            @Json(name = "icon") val icon: ISBatchBannerIcon? = null,
            @Json(name = "tint") val tint: String? = null
        )
    }

    companion object {
        /**
         * Fixes the Java serialization version; changing it stops previously serialized instances
         * from being read back.
         */
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = 100L
    }
}
