// Stand-in for the identity-verification SDK's ButtonWidthType setting.
package com.garsavex.sdk.internal

enum class ButtonWidthType { WRAP_CONTENT, MAX_WIDTH }
