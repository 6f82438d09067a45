/*
 * Converts composite-text protos into a plain string, a clickable rich-text spec, or click data.
 * Parts go through attributedText with the transformer. Each part's on_click becomes a deferred
 * lambda that, only when tapped, reads OnClickCallbacks to show an alert, follow a deeplink or
 * pass a custom message. toOnClick maps the same on_click to OnClickData instead, and logs and
 * returns null for anything that is neither an alert nor a deeplink.
 */
package com.instacart.shopper.composite_text

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.log.Codeowner_sharedshopper_composite_textpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText as CompositeTextProto

/**
 * Joins part texts with no separator, and a part without text adds nothing, so parts "a", none and
 * "b" give "ab".
 */
fun toPlainString(
    text: CompositeTextProto
): String = text.parts.joinToString(separator = "") { part ->
    part.text?.text ?: ""
}

fun toRichTextSpec(
    text: CompositeTextProto,
    transformer: IdsTransformer,
    callbacks: OnClickCallbacks?
) = text.parts.toRichTextSpec(transformer, callbacks)

/**
 * The same as toPlainString(text), called on the text.
 */
@JvmName("toPlainStringOf")
fun CompositeTextProto.toPlainString(): String = toPlainString(this)

/**
 * The same as toRichTextSpec(text, transformer, callbacks), called on the text.
 */
@JvmName("toRichTextSpecOf")
fun CompositeTextProto.toRichTextSpec(
    transformer: IdsTransformer,
    callbacks: OnClickCallbacks?
): CompositeTextSpec = toRichTextSpec(this, transformer, callbacks)

/**
 * Parts with no text are dropped entirely, even if they carry an on_click, so the resulting spec
 * can hold fewer parts than the input list.
 */
fun List<CompositeTextPart>.toRichTextSpec(
    transformer: IdsTransformer,
    callbacks: OnClickCallbacks?
): CompositeTextSpec {
    val parts = mapNotNull { part ->
        part.text?.let { text ->
            attributedText(
                transformer,
                text,
                part.on_click?.let { onClick ->
                    AttributedText.OnClick {
                        // Callbacks are read at click time inside the lambda, and when callbacks
                        // is null a click does nothing.
                        val alertCallbacks = callbacks?.alertSpec
                        // Without alert callbacks an alert falls through to the deeplink/custom handling.
                        when {
                            // Checks run in the order alert, deeplink, custom, so the first field
                            // that is set wins.
                            onClick.alert != null && alertCallbacks != null -> {
                                alertCallbacks.onInvoke(
                                    onClick.alert!!.run {
                                        // A missing title or button text becomes empty text, while
                                        // a missing description stays null; the primary action
                                        // uses onPrimaryActionClick, which defaults to
                                        // onDismissRequest.
                                        AlertSpec(
                                            title = title?.text.orEmpty().toTextSpec(),
                                            description = description?.text?.toTextSpec(),
                                            primaryAction = AlertSpec.Action(
                                                label = button_text?.text.orEmpty().toTextSpec(),
                                                onClick = alertCallbacks.onPrimaryActionClick
                                            ),
                                            onDismissRequest = alertCallbacks.onDismissRequest
                                        )
                                    }
                                )
                            }
                            onClick.deeplink != null -> {
                                callbacks?.deeplink?.invoke(onClick.deeplink!!)
                            }
                            onClick.custom != null -> {
                                callbacks?.custom?.invoke(onClick.custom!!)
                            }
                        }
                    }
                }
            )
        }
    }

    return CompositeTextSpec(CompositeText(parts))
}

/**
 * Unlike the rich-text path, a custom on_click is not mapped here and reaches the else branch.
 */
fun CompositeTextPart.OnClick.toOnClick(): OnClickData? {
    return when {
        alert != null -> {
            alert!!.run {
                // Absent alert fields, including the description, become empty strings.
                OnClickData.Alert(
                    title?.text.orEmpty(),
                    description?.text.orEmpty(),
                    button_text?.text.orEmpty()
                )
            }
        }
        deeplink != null -> {
            OnClickData.Deeplink(deeplink!!)
        }
        else -> {
            val team = Codeowner_sharedshopper_composite_textpublic.CODEOWNER
            // Uses the team's logger when a codeowner is set, otherwise the default TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Unhandled on_click property: $this")
            null
        }
    }
}
