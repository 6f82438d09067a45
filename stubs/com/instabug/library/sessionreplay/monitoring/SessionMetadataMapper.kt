// The bug-reporting SDK's mapper of session-replay monitoring metadata to JSON, under the name its Kotlin
// callers use: the tree holds it as the class a of this package.
package com.instabug.library.sessionreplay.monitoring

internal typealias SessionMetadataMapper = a
