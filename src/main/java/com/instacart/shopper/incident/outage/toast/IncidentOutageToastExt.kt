package com.instacart.shopper.incident.outage.toast

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.intl.Locale

private const val OUTAGE_TOAST_TAG = "incident_outage_toast"

/**
 * The text for [locale] from a map keyed by language tag: the full tag ("es-US") first, then the
 * language alone ("es"); null when neither is there.
 */
fun Map<String, String>.extractStringFromLocale(locale: Locale): String? =
    this[locale.toLanguageTag()] ?: this[locale.language]

/**
 * Puts the outage toast over this activity's content, in place of one it already shows.
 */
fun Activity.showOutageToastView(spec: IncidentOutageToastSpec) {
    removeOutageToastView(this)
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val toast = ComposeView(this).apply {
        tag = OUTAGE_TOAST_TAG
        setContent { IncidentOutageToastView(spec) }
    }
    content.addView(toast, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

/**
 * Removes the outage toast from [activity], if it shows one.
 */
fun removeOutageToastView(activity: Activity) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    content.findViewWithTag<ComposeView>(OUTAGE_TOAST_TAG)?.let(content::removeView)
}
