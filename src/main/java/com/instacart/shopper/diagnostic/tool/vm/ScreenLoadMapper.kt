/*
 * Converts a loaded DiagnosticTool into a ScreenLoadResult whose Content always carries the given
 * device page and default tab index. When the tool reports an error, there is one error-banner tab
 * for each default tab title. Otherwise the service's tabs are used only if they are present and
 * convert to exactly one fewer tab than tab titles. Every other case keeps the data-unavailable
 * banner on every default tab and logs a warning.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.diagnostic.tool.api.Banner
import com.instacart.shopper.diagnostic.tool.api.DiagnosticTool
import com.instacart.shopper.diagnostic.tool.impl.R
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolResult.ScreenLoadResult
import com.instacart.shopper.diagnostic.tool.vm.RenderModel.Content
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.log.Codeowner_sharedshopper_diagnostic_toolimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import io.reactivex.rxjava3.functions.Function

internal class ScreenLoadMapper(
    private val devicePageContent: Content.Device,
    private val defaultTabIndex: Int
) : Function<DiagnosticTool, DiagnosticToolResult> {

    override fun apply(tool: DiagnosticTool): DiagnosticToolResult {
        val toolError = tool.error

        val content: Content = when {
            toolError != null -> {
                // Every tab shows the error banner
                Content(
                    title = ResourceText(R.string.what_affect_access),
                    tabTitles = defaultTabTitles(devicePageContent),
                    defaultTabIndex = defaultTabIndex,
                    tabs = defaultTabTitles(devicePageContent).map {
                        Content.Tab(
                            banner = Content.Banner(
                                title = ValueText(toolError.title),
                                subtitle = toolError.subtitle.takeIf { StringExt.isNotBlankNorNull(it) }?.let(::ValueText),
                                type = when (toolError.type) {
                                    // Only Critical keeps its severity; every other service banner
                                    // type is shown as Informational.
                                    Banner.BannerType.Critical -> Content.Banner.BannerType.Critical
                                    else -> Content.Banner.BannerType.Informational
                                }
                            )
                        )
                    },
                    devicePage = devicePageContent
                )
            }
            // DiagnosticTool model can arrive with no error and tabs equal to null
            else -> {
                val banner = Content.Banner(
                    title = ResourceText(R.string.data_unavailable_title),
                    subtitle = ResourceText(R.string.data_unavailable_description),
                    type = Content.Banner.BannerType.Critical
                )

                val unavailableTab = Content.Tab(
                    banner = banner
                )

                // The fallback is built first so that both warning paths return it unchanged.
                var loadedContent = Content(
                    title = tool.title?.toTextSpec() ?: ResourceText(R.string.what_affect_access),
                    tabTitles = defaultTabTitles(devicePageContent),
                    defaultTabIndex = defaultTabIndex,
                    tabs = defaultTabTitles(devicePageContent).map { unavailableTab },
                    devicePage = devicePageContent
                )

                val toolTabs = tool.tabs
                // Null tabs convert to empty lists, which are used only for the size check below.
                val tabs = toolTabs?.toTabs() ?: emptyList()
                val tabTitles = toolTabs?.toTabTitles(devicePageContent) ?: emptyList()
                if (!toolTabs.isNullOrEmpty()) {
                    // Tab titles are expected to hold one entry more than tabs
                    if (tabs.size != tabTitles.size - 1) {
                        val team: Team? = Codeowner_sharedshopper_diagnostic_toolimpl.CODEOWNER
                        // The !! throws if teamTimberLoggers has no logger for a non-null team.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w("Diagnostic tool: discrepancy in quantity of tabs after adapter conversion")
                    } else {
                        // toolTabs is non-null here because of the isNullOrEmpty check; the tabs
                        // and titles are converted again instead of reusing the lists checked
                        // above.
                        loadedContent = Content(
                            title = tool.title?.toTextSpec() ?: ResourceText(R.string.what_affect_access),
                            tabTitles = toolTabs!!.toTabTitles(devicePageContent),
                            defaultTabIndex = defaultTabIndex,
                            tabs = toolTabs.toTabs(),
                            devicePage = devicePageContent
                        )
                    }
                } else {
                    // Null or empty service tabs leave the fallback content in place.
                    val team: Team? = Codeowner_sharedshopper_diagnostic_toolimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("Diagnostic tool: expected tabs, but missing from service")
                }
                loadedContent
            }
        }
        return ScreenLoadResult(content)
    }
}
