// The bug-reporting SDK's aggregator of session-replay monitoring metadata, under the name its Kotlin
// callers use: the tree holds it as the class n of this package.
package com.instabug.library.sessionreplay.monitoring

internal typealias SessionMetadataAggregator = n
