// Stand-in for the scanning SDK's find-view getters: what a positioner asks of the screen when it runs.
package com.belritra.datacapture.barcode.internal.module.find.ui

import android.view.View

internal typealias ShouldShowProvider = () -> Boolean

internal typealias ShutterButtonReferenceViewGetter = () -> View

internal typealias ProgressBarReferenceViewGetter = () -> View
