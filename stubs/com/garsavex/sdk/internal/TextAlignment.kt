// Stand-in for the identity-verification SDK's TextAlignment setting.
package com.garsavex.sdk.internal

enum class TextAlignment { START, CENTER, END }
