/*
 * Extension functions on ComponentActivity turn a Throwable or PresentableError into a title and
 * message, can log it, and show a one-button alert. The Throwable path resolves both strings
 * through PresentableError's ErrorData. It then hands off to the title/message showError. That
 * overload picks a platform AlertDialog or, through showIDSError, a renderer found via
 * ComponentHolder, with a design-system Alert as the fallback. Each logging call uses a team
 * logger when the code-owner constant is set, otherwise TimberLogger.
 */
package com.instacart.shopper.core.errors

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.instacart.design.alert.Alert
import com.instacart.design.atoms.Text
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.log.Codeowner_sharedshopper_core_errorspublic
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder

fun Throwable.logError(vararg logAttributes: LogAttribute) {
    val team = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
    // When CODEOWNER is non-null, teamTimberLoggers must hold an entry for it, because the lookup
    // is non-null asserted and throws otherwise.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.e(this, "unhandled error", *logAttributes)
}

fun ComponentActivity.showError(error: Throwable?, useIds: Boolean = false, log: Boolean = true, onDismiss: () -> Unit = {}) {
    // A null error shows nothing, logs nothing and never calls onDismiss.
    if (error == null) {
        return
    }
    val presentableError = error.toPresentableError()
    if (log) {
        val team = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Logs at warning level with the same resolved message text the dialog shows.
        logger.w(error, presentableError.message().getValue(this.resources))
    }
    // This overload defaults useIds to false, so unless asked it takes the plain AlertDialog path.
    showError(
        title = presentableError.title().getValue(this.resources),
        message = presentableError.message().getValue(this.resources),
        useIds = useIds,
        onDismiss = onDismiss
    )
}

fun ComponentActivity.showIDSError(error: Throwable?, log: Boolean = true, onDismiss: () -> Unit = {}) {
    this.showError(error, useIds = true, log = log, onDismiss = onDismiss)
}

fun ComponentActivity.unhandleableError(throwable: Throwable, vararg logAttributes: LogAttribute) {
    val team = Codeowner_sharedshopper_core_errorspublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.e(throwable, "unhandleable error", *logAttributes)

    // The activity is finished right after logging, and no dialog is shown.
    finish()
}

fun ComponentActivity.showError(title: String, message: String, useIds: Boolean = true, onDismiss: () -> Unit = {}) {
    // A finishing activity gets no dialog, and onDismiss is not invoked.
    if (isFinishing) return

    if (!useIds) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so this may be called
        // from any thread.
        runOnUiThread {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    onDismiss()
                }
                .show()
        }

        return
    }

    showIDSError(title = title, message = message, onDismiss = onDismiss)
}

fun ComponentActivity.showIDSError(title: String, message: String, @StringRes buttonRes: Int = R.string.okay, cancelable: Boolean = true, onDismiss: () -> Unit = {}) {
    runOnUiThread {
        // With no registered CoreErrorsParent the renderer stays null, which falls through to the
        // design-system Alert.
        val component = ComponentHolder.component(CoreErrorsParent::class.java) as CoreErrorsParent?
        val errorAlertRenderer = component?.errorAlertRenderer()

        when (errorAlertRenderer?.render(this, title, message, buttonRes, cancelable, onDismiss)) {
            // Null, FAILURE and CONTROL all mean nothing was drawn, so the fallback Alert is
            // shown; only RENDER_COMPOSE skips it.
            null,
            ErrorAlertRenderResult.FAILURE,
            ErrorAlertRenderResult.CONTROL -> {
                val alert = Alert(
                    description = Alert.Label(Text.value(message)),
                    title = Alert.Label(Text.value(title)),
                    primaryAction = Alert.PrimaryAction(
                        label = Alert.Label(Text.fromResource(buttonRes)),
                        onSelected = onDismiss
                    ),
                    secondaryAction = null,
                    cancelable = cancelable
                )
                alert.show(this)
            }

            ErrorAlertRenderResult.RENDER_COMPOSE -> {
                // error has been shown
            }
        }
    }
}

fun ComponentActivity.showError(error: PresentableError) {
    // useIds keeps its default of true here, so this reaches showIDSError after the isFinishing
    // check.
    this.showError(
        title = error.title().getValue(this.resources),
        message = error.message().getValue(this.resources),
    )
}

/**
 * Shows a one-button error alert; buttonAction runs when the button is pressed.
 */
fun ComponentActivity.showDialogFromException(
    title: String,
    message: String,
    @StringRes buttonText: Int,
    cancelable: Boolean,
    buttonAction: () -> Unit
) {
    showIDSError(title = title, message = message, buttonRes = buttonText, cancelable = cancelable, onDismiss = buttonAction)
}
