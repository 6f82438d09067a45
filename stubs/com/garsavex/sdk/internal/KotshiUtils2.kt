// Stand-in for the identity-verification SDK's relocated Kotshi helper that lists missing
// properties for an error message.
package com.garsavex.sdk.internal

internal fun StringBuilder?.appendMissingProperty(name: String): StringBuilder =
    (if (this == null) StringBuilder("The following properties were null: ") else append(", ")).append(name)
