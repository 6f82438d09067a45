/*
 * Turns lists of CompositeTextPart into either a clickable rich text spec or a plain string. Both
 * paths first turn each part's placeholder entities into PlaceholderData with
 * toPlaceholderDataList. They then call substitutePlaceholders to replace each key with the
 * resolver's value. toRichTextSpec also wraps each part as attributed IDS text, and attaches a
 * click handler that either shows an alert through the callbacks or forwards a deeplink. Unknown
 * entity types and unresolved placeholders are logged, not thrown: the entity is dropped, or the
 * key stays in the text.
 */
package com.instacart.shopper.composite_text

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.data.placeholder.MultiScanPlaceholderData
import com.instacart.shopper.data.placeholder.PlaceholderData
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.instacart.shopper.data.text.CompositeTextPart
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.attributedText
import com.instacart.shopper.log.Codeowner_sharedshopper_composite_textpublic
import com.instacart.shopper.log.Codeowner_sharedshopper_data_placeholderpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

/**
 * SECTION: Convert plain text with a placeholder to RichTextSpec.
 */
internal fun List<CompositeTextPart>.toRichTextSpec(
    transformer: IdsTransformer,
    resolver: PlaceholderResolver,
    callbacks: OnClickCallbacks? = null,
): CompositeTextSpec {
    // Each part becomes exactly one attributed text, in the original order.
    return CompositeTextSpec(
        compositeText = CompositeText(
            map { part ->
                val placeholders = part.placeholders

                // Entities are converted and substituted against this part's own text only, so
                // keys never match across part boundaries.
                val text = substitutePlaceholders(
                    text = part.text,
                    placeholders = toPlaceholderDataList(part.text, placeholders),
                    resolver = resolver,
                )

                val idsText = IDSText(text)
                // Parts without onClick get no handler and stay non-clickable. The handler reads
                // alert, deeplink and alertSpec only when tapped.
                val onClick = part.onClick?.let {
                    AttributedText.OnClick {
                        val alert = it.alert
                        val deeplink = it.deeplink
                        val alertSpec = callbacks?.alertSpec
                        // When an alert and alertSpec are both present, the alert wins even if a
                        // deeplink is also set. If neither branch matches, the tap does nothing.
                        when {
                            // Without alert callbacks, an alert click falls back to the deeplink
                            alert != null && alertSpec != null -> {
                                val onPrimaryActionClick = alertSpec.onPrimaryActionClick
                                val onDismissRequest = alertSpec.onDismissRequest

                                // The alert has a single primary action, and its click and dismiss
                                // handlers are passed through unchanged from the callbacks.
                                val spec = AlertSpec(
                                    title = alert.title.toTextSpec(),
                                    description = alert.description.toTextSpec(),
                                    primaryAction = AlertSpec.Action(
                                        label = alert.buttonText.toTextSpec(),
                                        onClick = onPrimaryActionClick,
                                    ),
                                    onDismissRequest = onDismissRequest,
                                )

                                alertSpec.onInvoke(spec)
                            }

                            deeplink != null -> {
                                // With null callbacks or no deeplink handler, the ?. calls make
                                // the tap a no-op.
                                callbacks?.deeplink?.invoke(deeplink)
                            }
                        }
                    }
                }

                attributedText(
                    transformer = transformer,
                    text = idsText,
                    onClick = onClick
                )
            }
        )
    )
}

/**
 * Converts CompositeTextPart list to a plain String by resolving placeholders.
 */
internal fun List<CompositeTextPart>.resolveToString(
    resolver: PlaceholderResolver,
): String {
    // Parts are joined with no separator and carry no attribution or clicks. For example, parts
    // "Buy " and "K", with K resolving to "2", give "Buy 2".
    return joinToString("") { part ->
        substitutePlaceholders(
            text = part.text,
            placeholders = toPlaceholderDataList(part.text, part.placeholders),
            resolver = resolver,
        )
    }
}

/**
 * Replaces each of [placeholders] in [text] with the value from [resolver]; unresolved ones are logged.
 */
internal fun substitutePlaceholders(
    text: String,
    placeholders: List<PlaceholderData>,
    resolver: PlaceholderResolver,
): String {
    // Placeholders are applied in list order to the running result, so a replacement that contains
    // a later placeholder's key is substituted again.
    var result = text

    placeholders.forEach { placeholder ->
        val replacement = resolver.resolve(placeholder)

        if (replacement != null) {
            // String.replace swaps every occurrence of the key. For example, key "K" resolving to
            // "x" turns "aKbK" into "axbx".
            result = result.replace(placeholder.key, replacement)
        } else {
            // An unresolved placeholder is only logged, and its key stays in the text unchanged.
            val team = Codeowner_sharedshopper_composite_textpublic.CODEOWNER
            // Logs go to the owning team's logger when a codeowner is set, and to the default
            // TimberLogger otherwise.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Required placeholder not resolved: for $placeholder - resolver returned null")
        }
    }

    return result
}

/**
 * Converts a list of [PlaceholderEntity] into concrete instances of [PlaceholderData].
 */
internal fun toPlaceholderDataList(
    text: String?,
    entities: List<PlaceholderEntity>
): List<PlaceholderData> {
    // mapNotNull drops entities that match no type, so the result can be shorter than the input.
    return entities.mapNotNull { entity ->
        val partialReplacementType = entity.partialReplacementPlaceholderType
        val preferenceChatTemplateType = entity.preferenceChatTemplatePlaceholderType
        val multiScanType = entity.multiScanPlaceholderType
        // The types are checked in a fixed order. An entity with several types set becomes
        // PartialReplacement first, then PreferenceChatTemplate, then MultiScan.
        val placeholder = when {
            partialReplacementType != null -> PlaceholderData.PartialReplacement(
                key = entity.key,
                type = partialReplacementType
            )

            preferenceChatTemplateType != null -> PlaceholderData.PreferenceChatTemplate(
                key = entity.key,
                type = preferenceChatTemplateType
            )

            multiScanType != null -> MultiScanPlaceholderData(
                key = entity.key,
                type = multiScanType
            )

            else -> {
                val team = Codeowner_sharedshopper_data_placeholderpublic.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("Unhandled placeholder type: $entity")
                null
            }
        }

        // Only the else branch above yields null, so an unmatched entity is logged twice: once
        // under the placeholder data codeowner, and once here with the surrounding text.
        if (placeholder == null) {
            val team = Codeowner_sharedshopper_composite_textpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e(
                "PlaceholderEntity has no PlaceholderData subtype for '$entity' in text: '$text'." +
                    " Entity: $entity"
            )
        }

        placeholder
    }
}
