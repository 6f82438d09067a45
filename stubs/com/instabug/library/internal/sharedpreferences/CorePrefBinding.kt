// Stand-in for the bug-reporting SDK's core preference binding: a default value bound to its key in
// the core shared preferences, stored through the plain strategy.
package com.instabug.library.internal.sharedpreferences

import kotlin.properties.ReadWriteProperty

internal class CorePrefBinding(key: String, default: Any?) :
    ReadWriteProperty<Any?, Any?> by CorePrefDelegate(key, default, GenericPrefStrategy())
