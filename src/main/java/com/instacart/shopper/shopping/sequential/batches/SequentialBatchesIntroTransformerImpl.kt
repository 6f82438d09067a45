/*
 * Maps each session state to the screen state the scaffold renders. Loading gives a bare loading
 * state. Error hands the exception and throwable to the injected ErrorContentTransformer with no
 * error button label. Success turns the session content's step string resources into numbered
 * content rows and wires the footer button to the supplied events callback. The callback runs only
 * when that button is clicked, never during transform itself.
 */
package com.instacart.shopper.shopping.sequential.batches

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.buttonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentTransformer
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import javax.inject.Inject

class SequentialBatchesIntroTransformerImpl @Inject constructor(
    private val errorContentTransformer: ErrorContentTransformer
) : SequentialBatchesIntroTransformer {

    override fun transform(
        sessionState: SequentialBatchesIntroSessionState.SessionState,
        events: (SequentialBatchesIntroEvent) -> Unit
    ): SequentialBatchesIntroState {
        // isLoading is false in every branch except Loading, so the error and content states never
        // show the loading spec at the same time.
        return when(sessionState) {
            is SequentialBatchesIntroSessionState.SessionState.Loading ->
                SequentialBatchesIntroState(
                    isLoading = true
                )

            is SequentialBatchesIntroSessionState.SessionState.Error ->
                SequentialBatchesIntroState(
                    isLoading = false,
                    errorContentSpec = errorContentTransformer.transformWithBypassableToast(
                        error = sessionState.exception,
                        throwable = sessionState.throwable,
                        errorButtonLabel = null,
                    )
                )

            is SequentialBatchesIntroSessionState.SessionState.Success -> {
                // A Success with null content returns a state with no content and no error, so the
                // scaffold shows neither list nor footer.
                val content = sessionState.content
                    ?: return SequentialBatchesIntroState(isLoading = false)
                // Each step is shown as a row with its 1-based number in a badge
                val stepItems = content.steps.mapIndexed { index, stringRes ->
                    ContentRowSpec {
                        leading {
                            label = richLabel {
                                // Each entry of steps is used as a string resource and wrapped in
                                // ResourceText.
                                text = ResourceText(stringRes)
                            }
                            // mapIndexed gives a zero-based index, so the third step, at index 2,
                            // gets the badge text "3".
                            option = icon(
                                icon = BadgeCustomIcon(
                                    text = (index + 1).toString().toTextSpec(),
                                    spec = ColorSpec.BrandPrimaryRegular
                                )
                            )
                        }
                    }
                }
                // The title and button title are passed through unchanged; only the steps are
                // converted into row specs.
                SequentialBatchesIntroState(
                    isLoading = false,
                    content = Content(
                        buttonSpec = buttonSpec(
                            title = content.gotItButtonTitle,
                        ) {
                            // The lambda captures the events parameter, so a click sends
                            // GotItClicked to whichever callback was passed to this transform
                            // call.
                            events(SequentialBatchesIntroEvent.GotItClicked)
                        },
                        stepItems = stepItems,
                        title = content.title,
                    )
                )
            }
        }
    }
}
