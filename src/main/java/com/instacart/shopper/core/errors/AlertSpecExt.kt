package com.instacart.shopper.core.errors

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.core.utils.android.R as CoreR

/**
 * An alert with the error's title and message and one action; dismissing the alert runs the
 * action too.
 */
fun toAlertSpec(
    presentableError: PresentableError,
    primaryActionLabel: TextSpec,
    onPrimaryClick: () -> Unit
): AlertSpec = AlertSpec(
    title = presentableError.title().toTextSpec(),
    description = presentableError.message().toTextSpec(),
    primaryAction = AlertSpec.Action(label = primaryActionLabel, onClick = onPrimaryClick),
    onDismissRequest = onPrimaryClick
)

@JvmName("toAlertSpecOf")
fun PresentableError.toAlertSpec(primaryActionLabel: TextSpec, onConfirm: () -> Unit): AlertSpec =
    toAlertSpec(this, primaryActionLabel, onConfirm)

/** The alert's action is labelled OK. */
fun PresentableError.toAlertSpec(onConfirm: () -> Unit): AlertSpec =
    toAlertSpec(this, ResourceText(CoreR.string.ok), onConfirm)

fun Throwable.toAlertSpec(primaryActionLabel: TextSpec, onConfirm: () -> Unit): AlertSpec =
    toAlertSpec(toPresentableError(), primaryActionLabel, onConfirm)

/** The alert's action is labelled OK. */
fun Throwable.toAlertSpec(onConfirm: () -> Unit): AlertSpec =
    toAlertSpec(toPresentableError(), ResourceText(CoreR.string.ok), onConfirm)

/** The error's title and message. */
fun Throwable.toTextSpec(): Pair<TextSpec, TextSpec> =
    toPresentableError().let { it.title().toTextSpec() to it.message().toTextSpec() }
