/*
 * Shows a web page in the shared web activity, titling the toolbar from the "title" extra and
 * loading the "path" extra against the applicants API base URL.
 */
package com.instacart.telvaren.v2.training

import android.os.Bundle
import com.instacart.telvaren.v2.ISApplication
import com.instacart.telvaren.v2.dashboard.ISAbstractWebActivity

class TrainingWebActivity : ISAbstractWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ISApplication.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        hookInControls()
    }

    override fun onStart() {
        super.onStart()

        intent.getStringExtra("title")?.let {
            setToolbarTitle(it)
        }
    }

    override fun reload() {
        // Without a "path" extra, reload does nothing.
        intent.getStringExtra("path")?.let {
            val baseUrl = (application as ISApplication).configuration.applicantsApiUri
            val url = getUrl(baseUrl, path = it)
            webView.loadUrl(url, getHeaders(url))
        }
    }
}
