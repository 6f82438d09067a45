/*
 * Holds one dashboard card parsed from JSON through a generated Moshi adapter, with every
 * constructor field nullable and defaulting to null so an absent key leaves null. The type
 * property lives in the class body, so the data class's generated equals, hashCode, copy and
 * componentN functions ignore it. Its getter changes what callers read without changing the stored
 * value. The other members derive booleans from confirm, dismissableId and the nested data object,
 * and toString is written out so the buttons array prints its elements.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.instacart.shopper.data.dashboard.ISDashboardCardData
import com.instacart.shopper.ext.StringExt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISDashboardCard(
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "icon_url") val iconUrl: String? = null,
    @Json(name = "icon_fa") val iconFa: String? = null,
    @Json(name = "icon_key") val iconKey: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "title_color") val titleColor: String? = null,
    @Json(name = "title_template") val titleTemplate: String? = null,
    @Json(name = "card_name") val cardName: String? = null,
    @Json(name = "detail_text") val detailText: String? = null,
    @Json(name = "detail_color") val detailColor: String? = null,
    @Json(name = "detail_style") val detailStyle: String? = null,
    @Json(name = "image_type") val imageType: String? = null,
    @Json(name = "background_image_key") val backgroundImageKey: String? = null,
    @Json(name = "background_color") val backgroundColor: String? = null,
    @Json(name = "buttons") val buttons: Array<CardButton>? = null,
    @Json(name = "button_text") val buttonText: String? = null,
    @Json(name = "data") val data: ISDashboardCardData? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "confirm") val confirm: String? = null,
    @Json(name = "optional") val optional: String? = null,
    @Json(name = "endpoint") val endpoint: String? = null,
    @Json(name = "endpoint_server") var endpointServer: EndpointServer? = null,
    @Json(name = "endpoint_method") val endpointMethod: String? = null,
    @Json(name = "dismissable_id") val dismissableId: String? = null,
    @Json(name = "dismissable_params") val dismissableParams: Map<String, Any>? = null
) : Serializable {

    // Button cards whose url is a "tel" link are reported as text-with-button cards
    @Json(name = "type") var type: CardType? = null
    get() {
        if (field == CardType.button) {
            url?.let {
                // The check is a case-sensitive prefix match, so any url starting with those three
                // letters qualifies, while a null url skips the check entirely.
                if (it.startsWith("tel")) {
                    return CardType.textwithbutton
                }
            }
        }
        // Any other stored type, including null, and a button whose url lacks the prefix, come
        // back unchanged.
        return field
    }

    fun hasConfirm() = StringExt.isNotEmptyNorNull(confirm)

    // Reads the clock on each call, so the result can flip from true to false as time passes
    // without the card changing.
    fun hasTimeLeftOnBreak(): Boolean {
        // With an end time 5000 ms ahead, duration is 5000 and the method returns true; with no
        // data or no endsAt, the fallback is minus the current time, which is negative, so the
        // answer is false.
        val duration = data?.endsAt?.let {
            it.time - System.currentTimeMillis()
        } ?: -System.currentTimeMillis()
        return duration > 0
    }

    val isDismissable: Boolean
        get() = StringExt.isNotEmptyNorNull(dismissableId)

    // Falls back to false when data is null or its flag is null.
    val isOptionalBreak: Boolean
        get() = data?.isOptionalBreak ?: false

    // A data class's generated toString would print the array's identity rather than its contents,
    // so every field is listed by hand here.
    override fun toString(): String {
        return "ISDashboardCard(" +
            "identifier=$identifier, " +
            "iconUrl=$iconUrl, " +
            "iconFa=$iconFa, " +
            "iconKey=$iconKey, " +
            "title=$title, " +
            "titleColor=$titleColor, " +
            "titleTemplate=$titleTemplate, " +
            "cardName=$cardName, " +
            "detailText=$detailText, " +
            "detailColor=$detailColor, " +
            "detailStyle=$detailStyle, " +
            "imageType=$imageType, " +
            "backgroundImageKey=$backgroundImageKey, " +
            "backgroundColor=$backgroundColor, " +
            "buttons=${buttons?.contentToString()}, " +
            "buttonText=$buttonText, " +
            "data=$data, " +
            "url=$url, " +
            "confirm=$confirm, " +
            "optional=$optional, " +
            "endpoint=$endpoint, " +
            "endpointServer=$endpointServer, " +
            "endpointMethod=$endpointMethod, " +
            "dismissableId=$dismissableId, " +
            "dismissableParams=$dismissableParams" +
            ")"
    }
    companion object {
        const val DETAIL_STYLE_LIST = "list"
    }
}
