/*
 * Converts opportunities-overview protobuf messages into Overview UI models, turning proto
 * semantic colors, icons and styles into design-system specs. toChartSection passes its banner to
 * toErrorBanner and its chart to toChart. Both chart and section update times get their icon tint
 * through toTintColorSpec. A value that cannot be mapped, or a required field that is absent,
 * throws an error built by opportunitiesParseError. That error carries the zone id and the raw
 * value, so one bad field fails the whole conversion rather than yielding a partial model.
 */
package com.instacart.shopper.earnings.peak.pay.repository

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.IconTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.adapters.shared.toStyledText
import com.instacart.shopper.log.LogValue
import com.telvaren.coreui.extensions.toColorSpec

import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewResponse
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSServiceMessageStyle

/**
 * Builds the error but does not throw it; callers throw the result. zone_id is always logged, and
 * each optional argument adds a log entry only when non-null.
 */
internal fun opportunitiesParseError(
    zoneId: Long,
    message: String,
    idsSemanticColor: String? = null,
    style: String? = null,
    color: String? = null,
    defaultSelectorIndex: Int? = null,
): OpportunitiesParseError {
    // filterNotNull drops the entries for absent arguments, so a call with only zoneId and message
    // yields a single zone_id LogValue.
    val logValues = listOf(
        LogValue(key = "zone_id", value = zoneId),
        idsSemanticColor?.let { LogValue(key = "ids_semantic_color", value = it) },
        style?.let { LogValue(key = "style", value = it) },
        color?.let { LogValue(key = "color", value = it) },
        defaultSelectorIndex?.let { LogValue(key = "default_selector_index", value = it) },
    ).filterNotNull()
    return OpportunitiesParseError(message, logValues)
}

/** Returns a consistent error message for missing/unrecognized colors. */
internal fun parseErrorMessageIdsSemanticColor(objectName: String, fieldName: String): String {
    // For example, ("ChartTag", "backgroundIdsSemanticColor") gives "ChartTag has invalid
    // backgroundIdsSemanticColor".
    return "$objectName has invalid $fieldName"
}

/**
 * Maps the chart values in order. Each value must have a label and a bar, while the tag is
 * optional, and every part that is present must carry a color that toColorSpec can map.
 */
internal fun toChart(
    chart: GetOpportunitiesOverviewResponse.Chart,
    zoneId: Long,
    idsTransformer: IdsTransformerImpl,
): Overview.Chart {
    val protoChartValues = chart.values

    val chartValues = buildList {
        for (protoChart in protoChartValues) {
            val label = protoChart.label?.let {
                Overview.Chart.ChartValue.ChartLabel(
                    text = it.text,
                    color = it.ids_semantic_color.toColorSpec() ?: throw opportunitiesParseError(
                        zoneId = zoneId,
                        message = parseErrorMessageIdsSemanticColor("ChartLabel", "idsSemanticColor"),
                        idsSemanticColor = it.ids_semantic_color,
                    )
                )
            }
            val bar = protoChart.bar?.let {
                Overview.Chart.ChartValue.ChartBar(
                    value = it.scaled_value,
                    color = it.ids_semantic_color.toColorSpec() ?: throw opportunitiesParseError(
                        zoneId = zoneId,
                        message = parseErrorMessageIdsSemanticColor("ChartBar", "idsSemanticColor"),
                        idsSemanticColor = it.ids_semantic_color,
                    )
                )
            }
            val tag = protoChart.tag?.let {
                Overview.Chart.ChartValue.ChartTag(
                    text = it.text,
                    textColor = it.text_ids_semantic_color.toColorSpec() ?: throw opportunitiesParseError(
                        zoneId = zoneId,
                        message = parseErrorMessageIdsSemanticColor("ChartTag", "textIdsSemanticColor"),
                        idsSemanticColor = it.text_ids_semantic_color,
                    ),
                    backgroundColor = it.background_ids_semantic_color.toColorSpec() ?: throw opportunitiesParseError(
                        zoneId = zoneId,
                        message = parseErrorMessageIdsSemanticColor("ChartTag", "backgroundIdsSemanticColor"),
                        idsSemanticColor = it.background_ids_semantic_color,
                    )
                )
            }

            // These checks run only after all three parts are converted. So a value with no label
            // but an unmappable tag color fails first with the ChartTag color error.
            if (label == null) {
                throw opportunitiesParseError(zoneId = zoneId, message = "ChartValue is missing label")
            }
            if (bar == null) {
                throw opportunitiesParseError(zoneId = zoneId, message = "ChartValue is missing bar")
            }
            add(Overview.Chart.ChartValue(label, bar, tag))
        }
    }

    // The chart's update time is lenient. A missing update_time or text gives null rather than an
    // error, a missing icon falls back to Icons.Refresh, and a missing tint falls back to the
    // default grey.
    val updateTime = chart.update_time?.takeIf { it.text != null }?.run {
        text?.let { toStyledText(it, idsTransformer, ColorSpec.SystemGrayscale60, TextStyleSpec.BodyRegular) }?.let { styledText ->
            Overview.UpdateTime(
                text = styledText,
                icon = icon?.icon?.let { IconTransformerImpl.internalIconSlot(it) } ?: Icons.Refresh,
                iconTint = icon.toTintColorSpec(idsTransformer),
                )
        }
    }
    return Overview.Chart(values = chartValues, updateTime)
}
/**
 * The title passes through unchanged. Banner and chart are converted only when present, so their
 * parse errors can arise only if the proto sets them.
 */
internal fun toChartSection(
    section: GetOpportunitiesOverviewResponse.ChartSection,
    zoneId: Long,
    idsTransformer: IdsTransformerImpl,
): Overview.ChartSection {
    val title = section.title
    val banner = section.banner?.let { toErrorBanner(it, zoneId) }
    val chart = section.chart?.let { toChart(it, zoneId, idsTransformer) }
    // Unlike the chart's own update time, a section update time that is present must have both an
    // icon and text, or conversion throws.
    val updateTime = section.update_time?.run {
        if (icon == null) {
            throw opportunitiesParseError(zoneId = zoneId, message = "UpdateTime is missing icon.")
        }
        if (text == null) {
            throw opportunitiesParseError(zoneId = zoneId, message = "UpdateTime is missing text.")
        }
        text?.let { toStyledText(it, idsTransformer, ColorSpec.SystemGrayscale60, TextStyleSpec.BodyRegular) }?.let { styledText ->
            Overview.UpdateTime(
                text = styledText,
                icon = icon?.icon?.let { IconTransformerImpl.internalIconSlot(it) } ?: Icons.Refresh,
                iconTint = icon.toTintColorSpec(idsTransformer),
                )
        }
    }
    return Overview.ChartSection(title, banner, chart, updateTime)
}

internal fun toErrorBanner(
    error: GetOpportunitiesOverviewResponse.Banner,
    zoneId: Long,
): Overview.Banner {
    // The when has no else branch, so it must cover every style. UNKNOWN yields null, which
    // reaches the throw below with the style name logged.
    val type = when (error.style) {
        IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_INFORMATIONAL -> Overview.Banner.Type.Informational
        IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_CRITICAL -> Overview.Banner.Type.Critical
        IDSServiceMessageStyle.IDS_SERVICE_MESSAGE_STYLE_UNKNOWN -> null
    } ?: throw opportunitiesParseError(
        zoneId = zoneId,
        message = "Banner has invalid style",
        style = error.style.name,
    )

    // A blank subtitle such as "  " becomes null, so the model treats it the same as an absent
    // one.
    return Overview.Banner(
        title = error.title,
        subtitle = error.subtitle?.takeUnless { it.isBlank() },
        type = type,
    )
}

/**
 * Returns defaultColor when the icon is null, when its tint is null, or when idsTransformer cannot
 * map the tint; otherwise it returns the mapped color.
 */
internal fun IDSIcon?.toTintColorSpec(
    idsTransformer: IdsTransformerImpl,
    defaultColor: ColorSpec = ColorSpec.SystemGrayscale60,
): ColorSpec {
    if (this == null) return defaultColor
    val idsColor = tint ?: return defaultColor
    return idsTransformer.colorSpec(idsColor) ?: defaultColor
}
