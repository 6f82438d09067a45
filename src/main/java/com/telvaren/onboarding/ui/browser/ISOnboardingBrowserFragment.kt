/*
 * Shows an optional message and a button that opens a URL, both taken from the fragment arguments
 * or, after recreation, from the saved state. onCreate loads url and msg, onSaveInstanceState
 * writes them back under the same "url" and "message" keys, and onViewCreated binds the views and
 * wires the button. On a tap the URL is parsed and logged, then either sent into the app's own
 * deep-link routing or handed to the system as a view intent, depending on its scheme.
 */
package com.telvaren.onboarding.ui.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.log.Codeowner_featuresonboarding
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.telvaren.onboarding.R
import com.telvaren.onboarding.ui.ISBaseOnboardingFragment

class ISOnboardingBrowserFragment : ISBaseOnboardingFragment() {

    override val nameForAnalytics = "applicant.paperwork.background_consent"

    /**
     * Both values are nullable: a null url makes the button do nothing when tapped, and a null msg
     * hides the text view.
     */
    var url: String? = null
    var msg: String? = null

    override val layoutResId = R.layout.is_fragment_onboarding_browser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over arguments, so values restored after recreation replace
        // the originals; if both bundles are null, url and msg stay null.
        val bundle = savedInstanceState ?: arguments
        bundle?.let {
            url = it.getString("url")
            msg = it.getString("message")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate, or a recreated fragment would lose both
        // values.
        outState.putString("url", url)
        outState.putString("message", msg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the base class has not set its custom view by the time this runs.
        val customView = _customView!!
        val isOnboardingBrowserOpen = ViewBindings.findChildViewById<Button>(customView, R.id.is_onboarding_browser_open)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.is_onboarding_browser_open)
            )
        val isOnboardingBrowserText = ViewBindings.findChildViewById<DesignTextView>(customView, R.id.is_onboarding_browser_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + customView.resources.getResourceName(R.id.is_onboarding_browser_text)
            )
        // The layout root is required to be a ConstraintLayout.
        customView as ConstraintLayout
        isOnboardingBrowserText.visibility = if (msg != null) View.VISIBLE else View.GONE
        isOnboardingBrowserText.text = msg
        isOnboardingBrowserOpen.setOnClickListener { v ->
            url?.let {
                val uri = Uri.parse(it)
                val scheme = uri.scheme
                val team: Team? = Codeowner_featuresonboarding.CODEOWNER
                // Uses the team's logger when the onboarding code owner is set, otherwise the
                // default TimberLogger.
                val logger: Logger = if (team != null) {
                    teamTimberLoggers[team]!! as TimberLogger
                } else {
                    TimberLogger
                }
                logger.d("Uri: $uri - Url: $url")
                // Only the "telvaren" scheme is routed in-app as a deep link. Any other
                // scheme, or none, becomes an ACTION_VIEW intent for another app to handle.
                if ("telvaren" == scheme) {
                    startActivity(
                        intentProvider.intentFor(
                            Route.DeepLink(
                                uri.toString()
                            )
                        )
                    )
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }
        }
    }
}
