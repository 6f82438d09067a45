/*
 * Adds Omega state machine data (machine id, screen name, batch ids) to a Sentry event's analytics
 * properties and tags. init must run first: it reads the last successful transition from the
 * event's contexts and picks a screen by comparing the event time with the transition time.
 * Extraction uses that saved data when the user is logged in. Otherwise it tries a roulette-gated
 * fallback that reads the live engine snapshot.
 */
package com.instacart.shopper.app.quality

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import java.util.Date

class OmegaDataExtractor(
    private val tokenStore: TokenStore,
    private val readOnlyOmegaEngine: ReadOnlyOmegaEngine,
    private val roulette: AppQualityRouletteImpl
) : EventDataExtractor {

    /**
     * Both fields are set by init, are kept until the next init, and are only used together.
     */
    private var stateMachineData: AppQualityStateMachineData? = null
    private var omegaStateScreen: OmegaStateScreen? = null

    data class OmegaStateScreen(val screenName: String?)

    private data class ResolvedOmegaData(
        val machineId: String?,
        val screenName: String?,
        val batchIds: List<Long>
    )

    override fun tagsKeys(): List<String> = listOf("omega_state_screen", "omega_machine_id")

    override fun extractAnalyticsProperties(): Map<String, Any?> {
        val data = resolveOmegaData()
        /**
         * With no resolved data the map is empty; a null machine id or screen name still appears
         * as a null value.
         */
        return data?.let {
            mapOf(
                "batch_ids" to it.batchIds,
                "omega_machine_id" to it.machineId,
                "omega_state_screen" to it.screenName
            )
        } ?: emptyMap()
    }

    override fun extractTags(): List<AppQualityTag> {
        val data = resolveOmegaData()
        // A null screen name or machine id drops that tag, so the list holds zero to two tags.
        return data?.let {
            listOf(
                it.screenName?.let { screenName ->
                    AppQualityTag(key = "omega_state_screen", tag = screenName)
                },
                it.machineId?.let { machineId ->
                    AppQualityTag(key = "omega_machine_id", tag = machineId)
                }
            ).filterNotNull()
        }.orEmpty()
    }

    private fun resolveOmegaData(): ResolvedOmegaData? {
        // Saved data is used only when the user is logged in and both fields are set; otherwise,
        // including when init chose no screen, the fallback is tried.
        if (tokenStore.isLoggedIn() && stateMachineData != null && omegaStateScreen != null) {
            val machineData = stateMachineData!!
            val screenData = omegaStateScreen!!
            val batchIds = machineData.batchIds
            return ResolvedOmegaData(
                machineId = machineData.machineId,
                screenName = screenData.screenName,
                batchIds = batchIds
            )
        }

        // The fallback needs the toggle on and a non-null snapshot; without either, the result is
        // null.
        if ((roulette.client as RouletteClient).evaluate(FeatureToggle("ful_mf_omega_data_extractor_fallback"))) {
            val snapshot = readOnlyOmegaEngine.getSnapshot()
            if (snapshot != null) {
                val batchIds = snapshot.target.meta.batchIds
                val screenName = snapshot.target.screen?.key

                return ResolvedOmegaData(
                    machineId = snapshot.machineId,
                    screenName = screenName,
                    batchIds = batchIds
                )
            }
        }

        return null
    }

    override fun init(event: SentryEvent) {
        val gotStateMachineData = event.contexts["last_successful_state_transition"]
        // A context that is missing or of another type leaves both fields null.
        stateMachineData = gotStateMachineData as? AppQualityStateMachineData
        stateMachineData?.let { data ->
            val eventTimestamp = event.timestamp.clone() as Date
            // Example: an event at 10:05 after a 10:00 transition uses the destination screen. An
            // earlier event uses the origin screen, unless only the current state is known; then
            // no screen is set and resolution goes to the fallback.
            omegaStateScreen = when {
                eventTimestamp.after(data.transitionedAt) -> {
                    getCorrectOmegaStateScreen(event, data, "event occurred after latest omega transition")
                    OmegaStateScreen(screenName = data.toStateScreen)
                }
                data.hasOnlyCurrentState -> {
                    getCorrectOmegaStateScreen(event, data, "event has only current omega state")
                    null
                }
                else -> {
                    getCorrectOmegaStateScreen(event, data, "fallback")
                    OmegaStateScreen(screenName = data.fromStateScreen)
                }
            }
        } ?: run {
            omegaStateScreen = null
        }
    }

    /**
     * Despite its name it returns nothing: it adds a breadcrumb with the chosen reason and the
     * machine data to the event, creating the breadcrumb list when the event has none.
     */
    private fun getCorrectOmegaStateScreen(event: SentryEvent, data: AppQualityStateMachineData, message: String) {
        val omegaBreadcrumb = Breadcrumb().apply {
            category = "OmegaDataExtractor"
            this.message = message
            setData("state_machine_data", data)
        }
        event.breadcrumbs?.let { breadcrumbList ->
            breadcrumbList.add(omegaBreadcrumb)
        } ?: run {
            event.breadcrumbs = mutableListOf(omegaBreadcrumb)
        }
    }
}
