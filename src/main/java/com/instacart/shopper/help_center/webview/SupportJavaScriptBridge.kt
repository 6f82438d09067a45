/*
 * Turns calls from page JavaScript into the three callbacks given at construction. Close and hide
 * arrive as direct calls or as a JSON message to postMessage, and hand-off arrives through either
 * launchSupport overload or launchSupportWithOptions. The launchSupport overloads read a
 * transcript stored earlier by setTranscript, while launchSupportWithOptions reads one from its
 * own JSON. Transcript JSON becomes a map before it reaches onHandOff, and JSON errors are logged
 * rather than thrown back to the page.
 */
package com.instacart.shopper.help_center.webview

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import com.instacart.shopper.log.Codeowner_sharedshopper_help_centerimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import org.json.JSONException
import org.json.JSONObject

/**
 * JavaScript-interface methods run on a WebView background thread, not the main thread, so
 * receivers that touch UI must switch threads themselves.
 */
class SupportJavaScriptBridge(
    private val onClose: () -> Unit,
    private val onHandOff: (ticketId: String?, supportDap: String?, transcript: HashMap<String, Any?>?) -> Unit,
    private val onHide: () -> Unit,
) {

    @Keep
    @JavascriptInterface
    fun closeWindow() {
        logger.d("Close triggered")
        onClose.invoke()
    }

    @Keep
    @JavascriptInterface
    fun hideWindow() {
        logger.d("Hide triggered")
        onHide.invoke()
    }

    @Keep
    @JavascriptInterface
    fun launchSupport(ticketId: String?) {
        launchSupport(ticketId = ticketId, supportDap = null)
    }

    /**
     * Set only by setTranscript and never cleared, so a later hand-off reuses the last value sent.
     */
    private var transcript: String? = null

    @Keep
    @JavascriptInterface
    fun launchSupport(ticketId: String?, supportDap: String?) {
        logTranscriptState(transcript = transcript, ticketId = ticketId, supportDap = supportDap)

        logger.d("Hand off triggered", LogValue("dap", supportDap ?: "n/a"), LogValue("has_transcript", transcript != null))
        // A null or unparsable transcript gives a null map, but the hand-off still happens.
        onHandOff.invoke(ticketId, supportDap, transcript.toHashMap())
    }

    @Keep
    @JavascriptInterface
    fun launchSupportWithOptions(options: String) {
        try {
            val map = JSONObject(options)
            // Missing or blank values become null, so onHandOff receives either null or a
            // non-blank string for each field.
            val ticketId = map.optString("ticketId")?.ifBlank { null }
            val supportDap = map.optString("dap")?.ifBlank { null }
            val transcript = map.optString("transcript")?.ifBlank { null }

            logTranscriptState(transcript = transcript, ticketId = ticketId, supportDap = supportDap)

            logger.d(
                "Hand off with options triggered", LogValue("dap", supportDap ?: "n/a"), LogValue("has_transcript", transcript != null),
            )
            onHandOff.invoke(ticketId, supportDap, transcript.toHashMap())
        } catch (ex: JSONException) {
            // Reached when options is not valid JSON, in which case no hand-off happens.
            logger.e(ex, "Hand off failed; missing parameter")
        }
    }

    /**
     * Handles messages posted from JavaScript, e.g. postMessage('{"type": "close"}');
     */
    @Keep
    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val map = JSONObject(message)
            // Example: {"type":"hide"} calls onHide, {} or a blank type logs a warning, and any
            // other type is only logged.
            val type = map.optString("type")?.ifBlank { null }
            when (type) {
                null -> logger.w("received no action type in post message", LogValue("type", "null"))
                "close" -> onClose.invoke()
                "hide" -> onHide.invoke()
                else -> logger.w("received an unhandled content in post message", LogValue("type", type))
            }
        } catch (ex: JSONException) {
            logger.e(ex, "Message reception failed, malformed json")
        }
    }

    @JavascriptInterface
    fun setTranscript(value: String?) {
        logger.v("Transcript: $value")
        this.transcript = value
    }

    private companion object {
        // Team-owned logger if one is registered for the code owner, the shared logger otherwise
        private val logger: Logger
            get() {
                val team: Team? = Codeowner_sharedshopper_help_centerimpl.CODEOWNER
                val base: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                return base.tag("help-center")
            }

        private fun logTranscriptState(transcript: String?, ticketId: String?, supportDap: String?) {
            if (transcript.isNullOrEmpty()) {
                logger.w(
                    "empty transcript received from chat bot",
                    LogValue("ticket_id", ticketId ?: "no_ticket"),
                    LogValue("dap", supportDap ?: "n/a"),
                )
            } else {
                // Logs only the count of non-whitespace characters, not the text itself; for "a
                // b\n" the count is 2.
                val sanitizedLength = transcript.count { ch -> !ch.isWhitespace() }
                logger.i(
                    "non empty transcript received from chat ",
                    LogValue("transcript_chars_count", sanitizedLength),
                    LogValue("ticket_id", ticketId ?: "no_ticket"),
                    LogValue("dap", supportDap ?: "n/a"),
                )
            }
        }

        /**
         * Uses the nested external_chat_transfer object when present, otherwise the top-level
         * object; each key maps to its raw value, so nested objects and arrays stay as org.json
         * types.
         */
        private fun String?.toHashMap(): HashMap<String, Any?>? {
            return try {
                this?.let {
                    val json = JSONObject(it).let { json ->
                        json.optJSONObject("external_chat_transfer") ?: json
                    }

                    json.keys()
                        .asSequence()
                        .associateWithTo(hashMapOf()) { json[it] }
                }
            } catch (e: JSONException) {
                // Parse errors end here with null instead of propagating to the hand-off call.
                logger.e(e, "Transcript parsing error")
                null
            }
        }
    }

}
