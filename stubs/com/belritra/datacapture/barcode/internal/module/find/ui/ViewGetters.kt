// Stand-in for the scanning SDK's find-view getters: what a positioner asks of the screen when it runs.
package com.belritra.datacapture.barcode.internal.module.find.ui

import android.view.View
import com.belritra.datacapture.core.common.geometry.Anchor

internal typealias ShouldShowProvider = () -> Boolean

internal typealias ShutterButtonReferenceViewGetter = () -> View

internal typealias ProgressBarReferenceViewGetter = () -> View

internal typealias ShouldShowGetter = () -> Boolean

internal typealias DataCaptureViewGetter = () -> View

internal typealias ShutterButtonViewGetter = () -> View

internal typealias ProgressBarVisibilityGetter = () -> Boolean

internal typealias ProgressBarVisibilityProvider = () -> Boolean

internal typealias TorchButtonVisibilityGetter = () -> Boolean

internal typealias TorchButtonVisibilityProvider = () -> Boolean

internal typealias FinishButtonVisibilityGetter = () -> Boolean

internal typealias TorchButtonPositionGetter = () -> Anchor

internal typealias TorchButtonPositionProvider = () -> Anchor
