// Stand-in for the bug-reporting SDK's pattern of SDK-event keys that are never stored. Which keys
// the SDK excludes is not known here, so this pattern matches none.
@file:JvmName("ExcludedKeys")

package com.instabug.library.util.extenstions

val excludedKeyRegex: Regex = Regex("(?!)")
