// Stand-in for the bug-reporting SDK's FeatureFlagsConfigsHandler: takes its section of the remote
// feature-flags response.
package com.instabug.library.featuresflags.configs

import org.json.JSONObject

interface FeatureFlagsConfigsHandler {
    fun handle(json: JSONObject)
}
