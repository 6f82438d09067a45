// Stand-in for the bug-reporting SDK's FeatureConfig: a feature's settings updated from the remote
// configuration JSON.
package com.instabug.library.featuresflags.configs

import org.json.JSONObject

interface FeatureConfig {
    fun updateFromJson(json: JSONObject)
}
