/*
 * Builds view specs for the active delivery screen. The companion functions pick the bottom bar
 * mode from the screen state, check whether the certified-delivery timer has run out, and build
 * the step hint row and the missing-location permission sheet. StepContentProvider works out each
 * instruction step's title and button labels from the server-sent steps. When a step type has no
 * server entry, it falls back to client string resources and logs a warning. It is an inner class
 * because it needs the injected idsTransformer to turn server text into rich text. Every sheet and
 * row built here pushes its button actions as events into the caller's EventConsumer.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.InstructionStep
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.compose.sheet.ConfirmationSheetDelegate
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_deliveringimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.navigation.Route
import java.util.Calendar
import java.util.Date

internal class DeliveryTransformer constructor(
    private val trueTime: ISTrueTimeImpl,
    private val idsTransformer: IdsTransformerImpl
) {

    companion object {

        /**
         * Chooses the bottom bar mode in priority order. SLIDER comes first, when every instruct
         * step is done or errored. Next is CONFIRM_ARRIVAL, when arrival is not yet confirmed.
         * Then UNDELIVERABLE, when the feature is enabled, the delivery is a re-attempt and some
         * step is still open. Otherwise the bar is EMPTY. state.delivery must be non-null, or the
         * !! throws. Example: steps [done, error] with arrival unconfirmed give SLIDER.
         */
        internal fun bottomBar(
            state: ActiveDeliveryState
        ): ActiveDeliveryState.BottomBarState {
            val delivery = state.delivery!!
            // The isNotEmpty guard is needed because all() is true on an empty list; without it, a
            // delivery with no steps would show the slider.
            val showSlider = delivery.clientSettings.instructSteps.isNotEmpty()
                    && delivery.clientSettings.instructSteps.all {
                it.isDone() || it.state == StepState.ERROR
            }
            // A null meta or deliveryProgress makes the status check false, so no undeliverable
            // button appears.
            val showUndeliverable = state.isUndeliverableEnabled
                    && state.meta?.deliveryProgress?.status == DeliveryProgress.Status.ReAttempt
                    && delivery.clientSettings.instructSteps.any {
                !(it.isDone() || it.state == StepState.ERROR)
            }
            // A null hasConfirmedArrival counts as not confirmed, so the confirm-arrival bar is
            // chosen.
            val confirmArrival = state.delivery?.let { !(it.clientSettings?.hasConfirmedArrival ?: false) } ?: false
            return when {
                showSlider -> ActiveDeliveryState.BottomBarState.SLIDER
                confirmArrival -> ActiveDeliveryState.BottomBarState.CONFIRM_ARRIVAL
                showUndeliverable -> ActiveDeliveryState.BottomBarState.UNDELIVERABLE
                else -> ActiveDeliveryState.BottomBarState.EMPTY
            }
        }

        /**
         * The expiry time is the delivered date plus certifiedTimerDurationSeconds. The timer is
         * expired only when currentTime is strictly after that time. A missing delivered date or a
         * missing duration counts as expired. Example: delivered at 12:00:00 with 300 seconds, the
         * timer is not expired at 12:05:00 and is expired one second later.
         */
        fun isCertifiedCounterExpired(
            delivery: DeliveringOrderDelivery,
            orderDeliveredDate: Date?,
            currentTime: Date
        ): Boolean {
            val certifiedTimerDurationSeconds = delivery.deliveringOptions.certifiedTimerDurationSeconds
            return if (orderDeliveredDate == null || certifiedTimerDurationSeconds == null) {
                true
            } else {
                val expirationTimestamp = DateExt
                    .add(orderDeliveredDate, Calendar.SECOND, certifiedTimerDurationSeconds.toInt())
                currentTime.after(expirationTimestamp)
            }
        }

        /**
         * Builds a leading-slot row of the given hint text next to a confirm icon, both tinted
         * with the brand loyalty color.
         */
        fun stepHintRowSpec(text: RichTextSpec): DsRowSpec {
            val builder = RowBuilder(
                leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                trailingLabelStyle = TextStyleSpec.BodyRegular,
            )
            val label = builder.label(text, color = ColorSpec.BrandLoyaltyRegular)
            val icon = Icons.Confirm.customize(ColorSpec.BrandLoyaltyRegular)
            builder.leading(label, DsRowSpec.LeadingOption.Icon(icon))
            return builder.build("")
        }

        /**
         * Builds the location-permission sheet. OK navigates to the permissions route, while both
         * cancel and dismissing send ModalSheetDelegate.
         */
        fun missingLocationSheet(eventConsumer: EventConsumer): ConfirmationSheetDelegate {
            return ConfirmationSheetDelegate(
                SheetSpec.StandardSheet.ConfirmationSheet(
                    title = ResourceText(R.string.ad_permissions_grantLocation),
                    description = ResourceText(R.string.ad_turn_on_location_permission),
                    buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                        secondaryButton = SheetSpec.Button(
                            text = ResourceText(com.instacart.shopper.omega.transitioner.R.string.cancel),
                            loading = false,
                            onClick = { eventConsumer(Event.ModalSheetDelegate()) },
                        ),
                        primaryButton = SheetSpec.Button(
                            text = ResourceText(com.instacart.shopper.core.utils.android.R.string.ok),
                            loading = false,
                            onClick = {
                                eventConsumer(Event.Navigate(Route.App.PermissionsRoute(false)))
                            },
                        )
                    ),
                    onDismissRequest = {
                        eventConsumer(Event.ModalSheetDelegate())
                    }
                )
            )
        }
    }

    /**
     * Explains that the shopper is away from the delivery address: navigating reports the geo sheet
     * navigation tap, and dismissing reports the geo sheet exit.
     */
    fun getNavigationExplanationSheet(
        address: String,
        eventConsumer: EventConsumer
    ): SheetSpec.StandardSheet.InformationSheet {
        // The address is the only format argument of the description string.
        return SheetSpec.StandardSheet.InformationSheet(
            title = ResourceText(R.string.smart_geocode_navigation_sheet_title),
            description = ResourceTextWithFormatArgs(R.string.smart_geocode_navigation_sheet_description, listOf(address)),
            primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                SheetSpec.Button(
                    text = ResourceText(R.string.smart_geocode_navigation_sheet_primary_action),
                    loading = false,
                    onClick = GeoSheetNavigationClick(eventConsumer),
                )
            ),
            onDismissRequest = GeoSheetExitClick(eventConsumer),
        )
    }

    /**
     * Works out step text from the server steps. Each getter prefers the matching server step and
     * falls back to the step type's client resource, with a warning. orderDeliveryId is used only
     * in that warning.
     */
    inner class StepContentProvider(
        private val serverSteps: ArrayList<InstructionStep>,
        private val orderDeliveryId: Long
    ) {

        /**
         * Built on first access. If several server steps share a type, the last one in list order
         * wins.
         */
        private val serverStepsByType: Map<StepType, InstructionStep> by lazy {
            val map = mutableMapOf<StepType, InstructionStep>()
            serverSteps.forEach { step ->
                map[step.type] = step
            }
            map
        }

        /**
         * A server title is converted to rich text through idsTransformer. Without a server step,
         * the miss is logged and the step type's titleResId is used.
         */
        fun getTitle(step: DeliveryInstructStep): RichTextSpec {
            val stepType = step.type
            val serverStep = findServerStep(stepType)

            return if (serverStep != null) {
                val compositeText = serverStep.title
                compositeText.toRichTextSpec(idsTransformer, null)
            } else {
                logFallbackWarning(stepType, "title")
                ResourceText(stepType.titleResId)
            }
        }

        /**
         * If a server step exists but has no primary button or no text, the result is null with no
         * resource fallback. Only a missing server step falls back to primaryResId, which may also
         * be null.
         */
        fun getPrimaryButtonText(step: DeliveryInstructStep): TextSpec? {
            val stepType = step.type
            val serverStep = findServerStep(stepType)

            return if (serverStep != null) {
                serverStep.primaryButton?.text?.let { ValueText(it) }
            } else {
                logFallbackWarning(stepType, "primaryButtonText")
                stepType.primaryResId?.let { ResourceText(it) }
            }
        }

        /**
         * Follows the same rule as the primary button, using the secondary button and
         * secondaryResId.
         */
        fun getSecondaryButtonText(step: DeliveryInstructStep): TextSpec? {
            val stepType = step.type
            val serverStep = findServerStep(stepType)

            return if (serverStep != null) {
                serverStep.secondaryButton?.text?.let { ValueText(it) }
            } else {
                logFallbackWarning(stepType, "secondaryButtonText")
                stepType.secondaryResId?.let { ResourceText(it) }
            }
        }

        /**
         * Tries the exact step type first, then the type's baseServerType(). When the base type
         * equals the given type, the second lookup is skipped and the result is null. So a type
         * absent from the server steps can still use its base type's entry.
         */
        fun findServerStep(stepType: StepType): InstructionStep? {
            serverStepsByType[stepType]?.let { return it }

            val baseType = stepType.baseServerType()
            return if (baseType != stepType) serverStepsByType[baseType] else null
        }

        /**
         * Warns with the delivery ID, the step type, the missing field and the whole server step
         * map.
         */
        fun logFallbackWarning(stepType: StepType, field: String) {
            // Use the code owner's logger when one is registered, else the default one
            val team: Team? = Codeowner_sharedshopper_deliveringimpl.CODEOWNER
            val logger: Logger = if (team != null) {
                // Every code owner team returned here must have an entry in teamTimberLoggers; a
                // missing entry throws at the !!.
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            logger.w(
                "Server step content lookup miss for orderDeliveryId=$orderDeliveryId stepType=$stepType field=$field, falling back to client resources.ServerSteps: ${serverStepsByType}"
            )
        }
    }
}
