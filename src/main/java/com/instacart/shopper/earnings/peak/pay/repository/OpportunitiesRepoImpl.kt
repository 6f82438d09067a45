/*
 * Fetches the peak pay opportunities overview and zone map data from the opportunities service and
 * maps the responses into Overview and ZoneData models. Each call runs the suspending API request
 * on the injected IO dispatcher and exposes it as an RxJava Single, so the request starts only
 * when subscribed. getOpportunities checks the overview's structure first and throws parse errors
 * that end the Single with an error. doOnError then logs parse errors with their properties, skips
 * connection failures and logs everything else. getZones marks the requested zone and supplies
 * fallback colors.
 */
package com.instacart.shopper.earnings.peak.pay.repository

import com.instacart.design.atoms.SemanticColor
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_peak_payimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.telvaren.coreui.extensions.ColorWithAlpha
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesOverviewRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.GetOpportunitiesZonesRequest
import instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesServiceApi
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class OpportunitiesRepoImpl(
    private val opportunitiesApi: OpportunitiesServiceApi,
    private val idsTransformer: IdsTransformerImpl,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) {
    // Logger of the team owning this module, or the default logger when there is none
    private val logger: Logger = run {
        val team: Team? = Codeowner_sharedshopper_earnings_peak_payimpl.CODEOWNER
        // teamTimberLoggers must hold an entry for the owning team, or the !! throws while the
        // repo is being constructed.
        if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    /**
     * A null zoneId is sent in the request unchanged. The response's own zone_id, not this
     * argument, is used in the result and in every parse error.
     */
    fun getOpportunities(zoneId: Long?): Single<Overview> {
        // rxSingle runs the block on the IO dispatcher once subscribed, and any exception thrown
        // inside ends the Single with that exception.
        return rxSingle(ioCoroutineDispatcher) {
            val response = opportunitiesApi.GetOpportunitiesOverview(
                GetOpportunitiesOverviewRequest(zoneId)
            )

            // Day and week sections must come together or not at all, and both null is accepted.
            // For example, a present day section with a null week section fails the next check.
            if (response.day_section == null && response.week_section != null) {
                throw opportunitiesParseError(response.zone_id, "Overview is missing DaySection.")
            }

            if (response.week_section == null && response.day_section != null) {
                throw opportunitiesParseError(response.zone_id, "Overview is missing WeekSection.")
            }
            // A week section needs its chart section, so the weekSection mapping below gives null
            // only when the week section itself is absent.
            response.week_section?.let { weekSectionResponse ->
                if (weekSectionResponse.chart_section == null) {
                    throw opportunitiesParseError(
                        response.zone_id,
                        "WeekSection is missing ChartSection."
                    )
                }
            }

            // Built only after the checks above pass. Chart, header and banner stay null when the
            // response lacks them.
            Overview(
                title = response.title,
                subtitle = response.subtitle,
                zoneId = response.zone_id,
                chart = response.chart?.let { toChart(it, response.zone_id, idsTransformer) },
                daySection = response.day_section?.let { daySectionResponse ->
                    val zoneId = response.zone_id
                    // Chart sections and selectors must pair up one to one, so three chart
                    // sections with two selectors is rejected.
                    if (daySectionResponse.chart_sections.size != daySectionResponse.selectors.size) {
                        throw opportunitiesParseError(
                            zoneId,
                            "DaySection has a different number of chart_sections and selectors."
                        )
                    }

                    // The default index must fall in 0 until selectors.size. With three selectors,
                    // 2 passes and 3 fails, and with no selectors every index fails.
                    if (daySectionResponse.default_selector_index < 0 || daySectionResponse.default_selector_index >= daySectionResponse.selectors.size) {
                        throw opportunitiesParseError(
                            zoneId,
                            "DaySection has invalid default_selector_index.",
                            defaultSelectorIndex = daySectionResponse.default_selector_index
                        )
                    }

                    // Each selector color must resolve through colorSpec. A null result throws
                    // with the color's name attached, which ends the whole mapping.
                    Overview.DaySection(
                        chartSections = daySectionResponse.chart_sections.map { chartSection ->
                            toChartSection(
                                chartSection,
                                zoneId,
                                idsTransformer
                            )
                        },
                        selectors = daySectionResponse.selectors.map { selector ->
                            Overview.DaySection.Selector(
                                text = selector.text,
                                color = idsTransformer.colorSpec(
                                    color = selector.color
                                ) ?: throw opportunitiesParseError(
                                    zoneId,
                                    "DaySection has invalid color",
                                    color = selector.color.name
                                )
                            )
                        },
                        defaultSelectorIndex = daySectionResponse.default_selector_index
                    )
                },
                weekSection = response.week_section?.let { weekSectionResponse ->
                    weekSectionResponse.chart_section?.let { chartSectionResponse ->

                        Overview.WeekSection(
                            chartSection = toChartSection(
                                chartSectionResponse,
                                response.zone_id,
                                idsTransformer
                            )
                        )

                    }
                },
                header = response.header_?.let {
                    Overview.Header(it.title, it.subtitle, it.action_text)
                },
                banner = response.banner?.let { toErrorBanner(it, response.zone_id) }
            )
        }.doOnError { throwable ->
            if (throwable is OpportunitiesParseError) {
                // Parse errors are logged with a prefixed message and their properties spread as
                // extra log values. doOnError only observes, so the error still reaches the
                // subscriber.
                logger.w(
                    throwable,
                    "PeakPay: " + throwable.parseError,
                    *throwable.properties.toTypedArray()
                )
            } else if (ISErrorController.isConnectionException(throwable::class.java)) {
                // No reporting
            } else if (throwable.cause?.let { ISErrorController.isConnectionException(it::class.java) } == true) {
                // No reporting
            } else {
                // Reached for failures that are neither parse errors nor connection exceptions,
                // checked on the throwable and on its direct cause.
                logger.w(throwable, "PeakPay: Overview request failed")
            }
        }
    }

    /**
     * Unlike getOpportunities, this requires a zoneId, which also decides which returned zone is
     * marked.
     */
    fun getZones(zoneId: Long): Single<ZoneData> {
        return rxSingle(ioCoroutineDispatcher) {
            val response = opportunitiesApi.GetOpportunitiesZones(
                GetOpportunitiesZonesRequest(zoneId)
            )

            // isMarked is true for each zone whose id equals the requested zoneId. Missing
            // outline colors fall back to grayscale 80, and the fill always uses 0.2 alpha.
            ZoneData(
                zones = ArrayList(response.zones.map { zone ->
                    ZoneData.Zone(
                        zoneId = zone.zone_id,
                        zoneName = zone.zone_name,
                        isMarked = zoneId == zone.zone_id,
                        zoneOutline = zone.zone_outline?.geojson?.takeIf {
                            // An outline is kept only when the geojson is not blank, not the text
                            // null and not a quoted empty string. For example, "null" gives a zone
                            // with no outline.
                            it.isNotBlank() && it != "null" && it != "\"\""
                        }?.let { ZoneData.Zone.ZoneOutline(it) }
                    )
                }),
                highlightedZoneColorConfig = ZoneData.ColorConfig(
                    border = response.highlighted_outline_config?.border_color?.let { idsTransformer.color(it) }
                        ?: SemanticColor.SYSTEM_GRAYSCALE_80,
                    fill = ColorWithAlpha(
                        response.highlighted_outline_config?.fill_color?.let { idsTransformer.color(it) }
                            ?: SemanticColor.SYSTEM_GRAYSCALE_80,
                        0.2f
                    )
                )
            )
        }.doOnError {
            // Connection failures are logged here too, and only parse errors are left out.
            if (it !is OpportunitiesParseError) {
                logger.w(it, "PeakPay: Zones request failed")
            }
        }
    }
}
