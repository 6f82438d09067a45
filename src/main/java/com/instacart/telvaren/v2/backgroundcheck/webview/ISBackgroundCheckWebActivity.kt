/*
 * Background check web screen on the shared web activity base: sets its toolbar title on each
 * start and loads a page under the applicants API address on reload.
 */
package com.instacart.telvaren.v2.backgroundcheck.webview

import android.os.Bundle

import com.instacart.telvaren.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.dashboard.ISAbstractWebActivity

class ISBackgroundCheckWebActivity : ISAbstractWebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so dependencies are set when the base class's
        // onCreate runs.
        ISApplication.appComponent.inject(this)

        super.onCreate(savedInstanceState)
        hookInControls()
    }

    override fun onStart() {
        super.onStart()
        setToolbarTitle(getString(R.string.is_background_check))
    }

    override fun reload() {
        val backgroundCheckUrl = getUrl(configuration.applicantsApiUri, "/background_checks/new")
        webView.loadUrl(backgroundCheckUrl, getHeaders(backgroundCheckUrl))
    }
}
