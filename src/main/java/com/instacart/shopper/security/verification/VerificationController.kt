/*
 * Renders each VerificationState as a list of Epoxy rows for a shopper verification flow: a
 * loader, a choice between the shopper's phone and email, or a code-entry screen. Rows are
 * ComposeEpoxyModel or InputEpoxyModel instances with fixed ids, and the first argument to each
 * ComposeEpoxyModel lists the values that row's content reads. Taps and text edits are never
 * applied locally; each is sent to the events consumer as a VerificationEvent. The controller
 * holds no state of its own, so the screen only changes when a new state is set on it and
 * buildModels runs again.
 */
package com.instacart.shopper.security.verification

import android.content.res.Resources
import androidx.compose.material3.CircularProgressIndicator
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputEpoxyModel
import com.instacart.shopper.ids.epoxy.models.InputMode
import com.instacart.shopper.log.Codeowner_sharedshopper_securityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.security.impl.R
import com.instacart.shopper.security.verification.data.Medium
import io.reactivex.rxjava3.functions.Consumer

/**
 * resources is read only for the code field's hint string, and events receives every user action
 * from every row.
 */
class VerificationController(
    private val resources: Resources,
    private val events: Consumer<VerificationEvent>
) : TypedEpoxyController<VerificationState>() {
    /**
     * Builds the rows for exactly one state subtype per call; the state alone decides which rows
     * exist and what they show.
     */
    override fun buildModels(data: VerificationState) {
        when (data) {
            is VerificationState.Loading -> {
                // The loader's key is Unit because its content never depends on the state, so the
                // same single spinner row appears every time Loading is shown.
                add(
                    ComposeEpoxyModel(Unit, true) {
                        CircularProgressIndicator()
                    }.id("verification-flow-loader")
                )
            }
            is VerificationState.MediumSelection -> {
                add(
                    ComposeEpoxyModel(Unit, false) {
                        val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        row.leading(row.label(ResourceText(R.string.verifyShopper_mediumSelect_verificationInfo)))
                        DsRow(row.build(""))
                    }.id("verification-mediumSelection-description")
                )
                // The selected medium goes into both contact rows' key lists, so changing the
                // selection changes the keys of both radio rows.
                val selectedMedium = data.selectedMedium
                // The phone row is added only when the shopper has a phone number, while the email
                // row below is always added; a shopper without a phone sees only the email option.
                data.shopper.phone?.let { phoneNumber ->
                    add(
                        ComposeEpoxyModel(
                            listOf(phoneNumber, selectedMedium, selectedMedium == Medium.PHONE),
                            false
                        ) {
                            val row = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular
                            )
                            row.leading(
                                row.label(ResourceText(R.string.verifyShopper_mediumSelect_currentPhone)),
                                row.label(phoneNumber),
                                DsRowSpec.LeadingOption.Radio(data.selectedMedium == Medium.PHONE) {
                                    // The radio does not toggle itself; it emits
                                    // MediumSelect(PHONE) and waits for a new state whose
                                    // selectedMedium is PHONE before it shows as checked.
                                    events.accept(VerificationEvent.MediumSelect(Medium.PHONE))
                                }
                            )
                            DsRow(row.build(""))
                        }.id("verification-mediumSelection-phone")
                    )
                }
                add(
                    ComposeEpoxyModel(
                        listOf(data.shopper.email, selectedMedium, selectedMedium == Medium.EMAIL),
                        false
                    ) {
                        val row = RowBuilder(
                            TextStyleSpec.BodyEmphasized,
                            TextStyleSpec.BodyRegular,
                            TextStyleSpec.BodyRegular
                        )
                        row.leading(
                            row.label(ResourceText(R.string.verifyShopper_mediumSelect_currentEmail)),
                            row.label(data.shopper.email),
                            DsRowSpec.LeadingOption.Radio(data.selectedMedium == Medium.EMAIL) {
                                events.accept(VerificationEvent.MediumSelect(Medium.EMAIL))
                            }
                        )
                        DsRow(row.build(""))
                    }.id("verification-mediumSelection-email")
                )
                // The error row appears only when the state carries a message, drawn in the
                // detrimental color at regular weight below both options.
                data.errorMessage?.let { errorMessage ->
                    add(
                        ComposeEpoxyModel(errorMessage, false) {
                            val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                            row.leading(
                                row.label(
                                    errorMessage,
                                    color = ColorSpec.SystemDetrimentalRegular,
                                    fontWeight = FontWeight.Regular
                                )
                            )
                            DsRow(row.build(""))
                        }.id("verification-mediumSelection-error")
                    )
                }
            }
            is VerificationState.CodeEntry -> {
                val medium = data.selectedMedium
                // Picks the address shown in the title. If PHONE is selected but the phone is
                // null, orEmpty yields an empty string, and NONE also falls back to an empty
                // string after logging.
                val identifier = when (medium) {
                    Medium.EMAIL -> {
                        data.shopper.email
                    }
                    Medium.PHONE -> {
                        data.shopper.phone.orEmpty()
                    }
                    Medium.NONE -> {
                        // The logger is the team's entry in teamTimberLoggers when a code owner is
                        // set, otherwise TimberLogger; the !! throws if the map has no entry for
                        // that team.
                        val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e("Sent code to unknown medium")
                        ""
                    }
                }

                val titleSpec = SectionTitleSpec.C(
                    "verification-codeEntry-title",
                    ResourceTextWithFormatArgs(R.string.verifyShopper_codeSent_title, listOf(identifier)),
                    ResourceText(R.string.verifyShopper_codeSent_details)
                )
                add(
                    ComposeEpoxyModel(titleSpec, false) { spec ->
                        SectionTitle(spec)
                    }.id("verification-codeEntry-title")
                )
                // The field is given the state's codeInput and errorMessage on every build, so
                // what it shows comes from the state and a wrong code appears as an error under
                // the input.
                add(
                    InputEpoxyModel(
                        InputMode.SMS_CODE,
                        data.codeInput,
                        null,
                        null,
                        null,
                        hint = resources.getString(R.string.verifyShopper_codeSent_enterCode),
                        inputType = 2,
                        imeOptions = 6,
                        errorMessage = data.errorMessage,
                        focusAndShowKeyboard = false,
                        topMargin = com.instacart.design.R.dimen.ds_space_8pt
                    ).apply {
                        id("verification-codeEntry-input")
                        // Each edit sends the whole current text as CodeUpdate, and the next state
                        // should carry that text back as codeInput.
                        onTextChange = {
                            events.accept(VerificationEvent.CodeUpdate(it))
                        }
                    }
                )
                add(
                    ComposeEpoxyModel(Unit, false) {
                        val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        val label = row.label(
                            ResourceText(R.string.verifyShopper_codeSent_resendCode),
                            color = ColorSpec.BrandPrimaryRegular
                        )
                        row.leading(label, DsRowSpec.LeadingOption.Clickable {
                            // Resend passes a null medium, while the change-medium row passes
                            // newMedium. The action tells the two taps apart.
                            events.accept(VerificationEvent.CodeRequest(forceMedium = null, action = "resend_code_tapped"))
                        })
                        DsRow(row.build(""))
                    }.id("verification-codeEntry-resend")
                )

                // Assigned once in each non-returning branch, which lets it be a val. For example,
                // EMAIL selected gives the verifyWithPhone label and a tap that requests PHONE.
                val changeMediumTextResId: Int
                val newMedium = when (data.selectedMedium) {
                    Medium.EMAIL -> {
                        changeMediumTextResId = R.string.verifyShopper_codeSent_verifyWithPhone
                        Medium.PHONE
                    }
                    Medium.PHONE -> {
                        changeMediumTextResId = R.string.verifyShopper_codeSent_verifyWithEmail
                        Medium.EMAIL
                    }
                    Medium.NONE -> {
                        val team: Team? = Codeowner_sharedshopper_securityimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e("Entering code for unknown medium")
                        // This returns from buildModels itself, not just the when, so with NONE
                        // the title, input and resend rows stay but no change-medium row is added.
                        return
                    }
                }

                // The key holds both the label resource and the target medium because the row's
                // label and tap action read exactly these two values.
                add(
                    ComposeEpoxyModel(listOf(changeMediumTextResId, newMedium), false) {
                        val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
                        val label = row.label(
                            ResourceText(changeMediumTextResId),
                            color = ColorSpec.BrandPrimaryRegular
                        )
                        row.leading(label, DsRowSpec.LeadingOption.Clickable {
                            // Requests a new code on the other medium; the verify_via_other_tapped
                            // action tells this tap apart from the resend row's.
                            events.accept(VerificationEvent.CodeRequest(forceMedium = newMedium, action = "verify_via_other_tapped"))
                        })
                        DsRow(row.build(""))
                    }.id("verification-codeEntry-changeMedium")
                )
            }
        }
    }
}
