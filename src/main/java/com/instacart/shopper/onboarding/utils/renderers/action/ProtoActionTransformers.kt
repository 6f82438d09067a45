/*
 * Indexes transformers by their adapter's type URL for lookup in toRender; if two share a URL, the
 * last in iteration order wins.
 */
package com.instacart.shopper.onboarding.utils.renderers.action

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi

class ProtoActionTransformers(set: ImmutableSet<ProtoActionTransformer<*, *>>, val analytics: AnalyticsApi) {
    val transformers =
        set.associateByTo(mutableMapOf<String?, ProtoActionTransformer<*, *>>()) {
            it.adapter.typeUrl
        }
}
