/*
 * Builds a ready BarcodePickView together with every collaborator it needs, from a parent
 * ViewGroup, the capture context, the pick mode, the settings, camera settings, a highlight style
 * and a brush provider. The basic overlay and the capture view are created first, because both
 * drawers and the final view depend on them. One StyleElementProvider instance is handed to the
 * brush drawer and again to the view. The brush drawer and the filtered drawer are merged into one
 * CombinedDrawer. That drawer, the shutter and exit buttons and the guidance container are then
 * passed into the BarcodePickView constructor.
 */
package com.belritra.datacapture.barcode.internal.module.pick.ui.pickviewfactories

import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.pick.capture.CameraSourceSettings
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.guidances.GuidanceView
import com.belritra.datacapture.barcode.internal.module.pick.ui.guidances.GuidanceViewContainer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush.BrushDrawerFactory
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.brush.BrushDrawerParams
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.combined.CombinedDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered.FilteredDrawerFactory
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.filtered.FilteredDrawerSettings
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.brushprovider.BrushProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.StyleElementProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.iconprovider.DefaultIconProvider
import com.belritra.datacapture.barcode.internal.module.pick.ui.shutterbutton.ShutterButtonOffset
import com.belritra.datacapture.barcode.internal.module.ui.exitbutton.ExitButtonController
import com.belritra.datacapture.barcode.internal.module.ui.exitbutton.ExitButtonPresenter
import com.belritra.datacapture.barcode.internal.module.ui.exitbutton.ExitButtonView
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonController
import com.belritra.datacapture.barcode.internal.module.ui.shutterbutton.ShutterButtonView
import com.belritra.datacapture.barcode.internal.sdk.pick.ui.BarcodePickViewSettingsDefaults
import com.belritra.datacapture.barcode.pick.capture.BarcodePick
import com.belritra.datacapture.barcode.pick.ui.BarcodePickView
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp
import com.belritra.datacapture.core.source.CameraPosition
import com.belritra.datacapture.core.source.CameraSettings

internal object BarcodePickViewFactory {

    fun createView(
        parentView: ViewGroup,
        context: DataCaptureContext,
        barcodePick: BarcodePick,
        settings: BarcodePickViewSettings,
        cameraSettings: CameraSettings,
        style: BarcodePickViewHighlightStyle,
        brushProvider: BrushProvider
    ): BarcodePickView {
        // The parent's context is taken once and reused for the overlay, capture view, loading
        // view factory and the returned view; the button and guidance views read
        // parentView.context again, which is the same value.
        val viewContext = parentView.context

        val basicOverlay = BarcodePickBasicOverlay(
            viewContext,
            barcodePick,
            settings
        )
        val dataCaptureView = CaptureViewFactory.createCaptureView(viewContext, settings)
        // DefaultIconProvider is referenced as an object rather than constructed, so every view
        // built here shares that one provider.
        val defaultIconProvider = DefaultIconProvider

        // style element provider shared by the brush drawer and the view
        val styleElementProvider = StyleElementProvider(
            null, brushProvider, defaultIconProvider,
            debugging = false
        )

        // The camera position is fixed to WORLD_FACING here; only the remaining camera options
        // come from the caller's cameraSettings.
        val cameraSourceSettings = CameraSourceSettings(CameraPosition.WORLD_FACING, cameraSettings)

        // PickDataProvider reads from the same barcodePick that the overlay observes, so the brush
        // drawer draws data from the mode the view was built for.
        val drawDataBuilder = PickDataProvider(barcodePick)
        // The tap area is the minimum highlight size scaled by highlightSizeToTapAreaFactor on
        // each axis; for example, a factor of 2 on a 40×30 px minimum highlight gives an 80×60 px
        // tap area. Icon sizes and padding are given in dp and converted to px before they reach
        // the drawer.
        val drawerFactory = BrushDrawerFactory.create(
            basicOverlay = basicOverlay,
            dataProvider = drawDataBuilder,
            highlightStyle = style,
            captureViewTapProvider = CaptureViewProvider(dataCaptureView),
            params = BrushDrawerParams(
                debugViews = settings.drawDebugInfo,
                tapArea = Size2(
                    settings.minimumHighlightWidthPx * BarcodePickViewSettingsDefaults.highlightSizeToTapAreaFactor,
                    BarcodePickViewSettingsDefaults.highlightSizeToTapAreaFactor * settings.minimumHighlightHeightPx
                ),
                maxIconSize = settings.maxIconSize().pxFromDp(),
                minIconSize = settings.minIconSize().pxFromDp(),
                iconPadding = BarcodePickViewSettingsDefaults.iconPadding.pxFromDp(),
                minHighlightSize = Size2(
                    settings.minimumHighlightWidthPx,
                    settings.minimumHighlightHeightPx
                )
            ),
            styleElementProvider = styleElementProvider
        )

        // The filtered drawer is given the same minimum highlight width and height as the brush
        // drawer's minHighlightSize, so filtered highlights and normal highlights share one base
        // size.
        val filteredDrawerFactory =
            FilteredDrawerFactory.create(
                basicOverlay,
                CaptureViewAccessor(dataCaptureView),
                FilteredDrawerSettings(
                    highlightSize = Size2(
                        settings.minimumHighlightWidthPx,
                        settings.minimumHighlightHeightPx
                    ),
                    highlightSettings = settings.filterHighlightSettings
                )
            )

        // Both drawers go into the list with the brush drawer first and the filtered drawer
        // second.
        val combinedDrawer = CombinedDrawer(listOf(drawerFactory, filteredDrawerFactory))

        // The shutter button's offset and the exit button share one settings value source,
        // uiButtonsOffset, only for the shutter; the exit button gets default controller state.
        val buttonsController = ShutterButtonController(
            button = ShutterButtonView(parentView.context),
            buttonOffset = ShutterButtonOffset(settings.uiButtonsOffset)
        )

        val exitButtonController = ExitButtonPresenter(
            view = ExitButtonView(parentView.context),
            controller = ExitButtonController()
        )

        val guidanceViewContainer = GuidanceViewContainer(
            container = parentView.context,
            loadingViewFactory = CaptureViewFactory.createLoadingViewFactory(viewContext, settings),
            guidanceView = GuidanceView(parentView.context)
        )

        // The argument order must match the BarcodePickView constructor exactly, because several
        // parameters are positional.
        return BarcodePickView(
            viewContext,
            parentView,
            context,
            barcodePick,
            settings,
            cameraSourceSettings,
            styleElementProvider,
            combinedDrawer,
            dataCaptureView,
            buttonsController,
            exitButtonController,
            guidanceViewContainer,
            basicOverlay
        )
    }
}
