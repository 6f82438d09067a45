/*
 * Builds the receipt camera screen in Compose from a ReceiptCameraUiState, a camera slot renderer
 * and an event callback. ReceiptCameraScreen starts the dismissal jobs for camera toasts and
 * auto-dismissible temporary photo frames, then lays out a ShopperScaffold with the badge title,
 * close icon, trailing actions, the animated bottom bar and the camera content. While the state is
 * loading, the content area shows only a full-screen spinner. An alert from the view state wins
 * over one from the top navigation state. TempPhotoFrameContainer draws a captured photo over the
 * camera and sends a hide event when it is tapped.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import android.graphics.RectF
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.camera.receipt.ocr.impl.BadgeState
import com.instacart.shopper.camera.receipt.ocr.impl.FlashButtonSpec
import com.instacart.shopper.camera.receipt.ocr.impl.R
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraEvent
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraSlotRenderer
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraSlotRendererImpl
import com.instacart.shopper.camera.receipt.ocr.impl.ReceiptCameraUiState
import com.instacart.shopper.camera.receipt.ocr.impl.ScanCharacteristicsType
import com.instacart.shopper.camera.receipt.ocr.impl.TempPhotoFrame
import com.instacart.shopper.camera_slot.CameraSlot
import com.instacart.shopper.camera_slot.CameraSlotSpec
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.receipt_ocr.RecogniserCameraErrorSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraActions
import com.instacart.shopper.receipt_ocr.RecognizerCameraSlot
import com.instacart.shopper.receipt_ocr.RecognizerCameraSpec
import com.instacart.shopper.receipt_ocr.RecognizerTorchState
import com.instacart.shopper.toolbar.compose.TopNavViewState
import dagger.Lazy
import kotlinx.coroutines.launch

@PreviewShopper
@Composable
private fun ReceiptCameraScreenErrorPreview() {
  // True means the flash is off. The flash spec gets its negation as isFlashOn, and each click
  // flips it, so the preview's flash button toggles.
  val flashOff = remember { mutableStateOf(true) }
  PreviewThemeShopper {
    // Renders the screen with RecogniserCameraErrorSlot as the OCR slot and a plain colored box as
    // the simple camera slot, so the error camera state can be seen without a device camera.
    ReceiptCameraScreen(
      cameraSlot = ReceiptCameraSlotRendererImpl(
        ocrCameraSlot = Lazy<RecognizerCameraSlot> { RecogniserCameraErrorSlot },
        simpleCameraSlot = Lazy<CameraSlot> {
          // Placeholder camera surface for the preview
          object : CameraSlot {
            @Composable
            override fun Camera(
              spec: CameraSlotSpec,
              modifier: Modifier
            ) {
              // The box takes the caller's modifier, so the layout that places the slot decides
              // its size and position.
              Box(modifier.background(ColorSpec.SystemSuccessRegular.value(), RectangleShape))
            }
          }
        },
      ),
      events = {},
      viewState = ReceiptCameraUiState(
        badge = BadgeState(0),
        text = "Validate the transaction details by capturing the whole receipt—you can take up to 3 photos.".toTextSpec(),
        takePhotoBottomBarSpec = TakePhotoBottomBarSpec(
          takePhotoClick = {},
          doneClick = {},
        ),
        cameraSpec = RecognizerCameraSpec(
          RectF(0.1f, 0f, 0.9f, 0f),
          RecognizerTorchState(
            onSupportedStateChange = {},
            onChange = {},
            shouldTorchBeOn = true,
          ),
          {},
          {},
          RecognizerCameraActions(emptyMap(), {}),
          true,
          null,
        ),
        photoBarSpec = PhotoCarouselSpec(emptyList(), {}),
        flashSpec = FlashButtonSpec(
          isVisible = true,
          isFlashOn = !flashOff.value,
          flashOnClick = { flashOff.value = !flashOff.value },
        ),
        cameraToastSpec = null,
        scanCharacteristicsSpec = null,
      ),
      topNavViewState = TopNavViewState(),
    )
  }
}

/**
 * Receipt camera screen: top navigation, camera content and the take-photo bottom bar.
 *
 * Camera toasts and auto-dismissible temporary photo frames are handled in effects keyed
 * on their specs; an alert from the view state or the top navigation state is shown on top.
 */
@Composable
internal fun ReceiptCameraScreen(
    cameraSlot: ReceiptCameraSlotRenderer,
    events: (ReceiptCameraEvent) -> Unit,
    viewState: ReceiptCameraUiState,
    topNavViewState: TopNavViewState
) {

    // The effect restarts whenever a spec that is not equal to the last one arrives. The dismissal
    // job runs in the remembered scope rather than in the effect's own scope. Because of that, a
    // job already started keeps running when a new spec restarts the effect. It is cancelled only
    // when the spec becomes null and this block leaves composition.
    viewState.cameraToastSpec?.let { spec ->
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(spec) {
            coroutineScope.launch { dismissCameraToastAfterDelay(spec, viewState) }
        }
    }

    // Only auto-dismissible frames get a timed dismissal here. Other frames stay until a tap in
    // TempPhotoFrameContainer sends HideTempPhotoFrameEvent.
    viewState.tempPhotoFrame?.let { spec ->
        if (spec.autoDismissible) {
            val coroutineScope = rememberCoroutineScope()
            LaunchedEffect(spec) {
                coroutineScope.launch { autoDismissTempPhotoFrame(spec) }
            }
        }
    }

    // The scaffold's loadingSpec is always false. Loading is shown inside the content through
    // FullScreenLoading and in the bottom bar through its slide-up animation.
    ShopperScaffold(
        loadingSpec = false.toLoadingSpec(),
        toastEffectSpec = viewState.toastEffectSpec,
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            ScreenBottomBar(
                isLoading = viewState.isLoading,
                takePhotoBottomBar = viewState.takePhotoBottomBar
            )
        },
        topBar = {
            TopNavigationDefault(
                navigationIcon = {
                    ReceiptCameraCloseIcon(events = events)
                },
                actions = {
                    ReceiptCameraTrailingActions(this, topNavViewState)
                },
                scrollBehavior = TopNavigationScrollBehavior.pinned(),
                titleHorizontalAlignment = Alignment.CenterHorizontally,
                title = {
                    ReceiptCameraBadgeIcon(viewState)
                }
            )
        },
        content = {
            if (viewState.isLoading) {
                // Only the spinner is drawn while loading, so the camera slot and its overlays are
                // not composed.
                FullScreenLoading()
                // Leaves the content lambda early, which skips the ConstraintLayout below.
                return@ShopperScaffold
            }
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // The common UI draws the temp photo frame last, so it lies over the camera content.
                ReceiptCameraConstraintContent(this, {}, viewState, cameraSlot, events)()
            }
        }
    )

    (viewState.alertSpec ?: topNavViewState.alertSpec)?.let { alert ->
        Alert(alertSpec = alert)
    }
}

/**
 * Animates the bottom bar between its loading and loaded forms. ScreenBottomBarContent returns a
 * lambda that receives the animated content scope and the target loading flag.
 */
@Composable
private fun ScreenBottomBar(
    isLoading: Boolean,
    takePhotoBottomBar: TakePhotoBottomBarSpec?
) {
    // The animation is keyed on isLoading, so a change of that flag plays the slide-up transition.
    SlideUpAnimatedContent(isLoading) { loading ->
        ScreenBottomBarContent(takePhotoBottomBar)(this, loading)
    }
}

/**
 * Shows the captured photo over the camera overlay; tapping it (or the close icon, when the
 * frame is not auto-dismissible) dismisses the frame. Nothing is drawn without a photo.
 */
@Composable
internal fun TempPhotoFrameContainer(
    tempPhotoFrame: TempPhotoFrame,
    modifier: Modifier = Modifier,
    events: (ReceiptCameraEvent) -> Unit
) {
    // The early return comes before the Box, so without a photo there is no overlay and no click
    // target covering the camera.
    val photoFrame = tempPhotoFrame.photoFrame ?: return
    // The whole frame is a click target with an unbounded light-gray ripple, and any tap on it
    // hides the frame. It passes false to HideTempPhotoFrameEvent, the same value the close icon
    // sends.
    Box(
        modifier = modifier
            .background(CAMERA_OVERLAY_COLOR, RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, color = Color.LightGray),
                enabled = true,
                onClick = { events(ReceiptCameraEvent.HideTempPhotoFrameEvent(false)) }
            )
            .fillMaxSize()
    ) {
        // The close icon is added only when nothing will dismiss the frame on a timer. zIndex(1f)
        // keeps it above the image, which is declared later and would otherwise draw over it.
        if (!tempPhotoFrame.autoDismissible) {
            Icon(
                Icons.Close,
                null,
                modifier = Modifier
                    .padding(4.dp)
                    .zIndex(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, color = Color.LightGray),
                        enabled = true,
                        onClick = { events(ReceiptCameraEvent.HideTempPhotoFrameEvent(false)) }
                    )
                    .align(Alignment.TopStart),
                tint = ColorSpec.SystemGrayscale30.value()
            )
        }
        // Uri photos load asynchronously, bitmap photos are drawn directly, and any other item
        // kind draws nothing inside the overlay.
        when (val item = photoFrame.item) {
            is PhotoItem.Item.UriPhotoItem -> {
                // ContentScale.Fit scales the whole photo to fit inside the frame without
                // cropping, so every edge of the receipt stays visible.
                Image(
                    painter = rememberAsyncImagePainter(item.uri),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            is PhotoItem.Item.BitmapPhotoItem -> {
                val bitmap = item.bitmap
                // The conversion is remembered per bitmap, so it runs again only when a different
                // bitmap arrives, not on every recomposition.
                val imageBitmap = remember(bitmap) { bitmap.asImageBitmap() }
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            else -> Unit
        }
    }
}

/**
 * Renders the normal screen with preview camera slots, a "move closer" camera toast and two scan
 * characteristics, a date and a total. Because a toast spec is set, the toast dismissal effect is
 * also started.
 */
@Preview
@Composable
private fun ReceiptCameraScreenPreview() {
    // True means the flash is off, and the flash spec receives its negation as isFlashOn.
    val flashOff = remember { mutableStateOf(true) }
    PreviewThemeShopper {
        ReceiptCameraScreen(
            cameraSlot = ReceiptCameraSlotRendererImpl(
                ocrCameraSlot = Lazy<RecognizerCameraSlot> { PreviewRecognizerCameraSlot() },
                simpleCameraSlot = Lazy<CameraSlot> { PreviewCameraSlot() },
            ),
            events = {},
            viewState = ReceiptCameraUiState(
                topBarMessage = "Validate the transaction details by capturing the whole receipt—you can take up to 3 photos.".toTextSpec(),
                flashSpec = FlashButtonSpec(true, !flashOff.value) {
                    // Each click flips the state, which recomposes the preview with the flash
                    // button's other look.
                    flashOff.value = !flashOff.value
                },
                photoBar = PhotoCarouselSpec(emptyList(), {}),
                takePhotoBottomBar = TakePhotoBottomBarSpec(
                    takePhotoClick = {},
                    doneClick = {}
                ),
                cameraToastSpec = CameraToastSpec(
                    message = ResourceText(R.string.camera_ocr_move_closer),
                    onDismiss = {},
                ),
                scanCharacteristicsSpec = ScanCharacteristicsSpec(
                    listOf(
                        ScanCharacteristic(
                            analyticsType = ScanCharacteristicsType.Date(), icon = Icons.Date, text = ValueText("July 11, 2024")
                        ),
                        ScanCharacteristic(
                            analyticsType = ScanCharacteristicsType.Total(), icon = Icons.Receipt, text = ValueText("$56.89")
                        ),
                    )
                ),
                badge = BadgeState(0),
            ),
            topNavViewState = TopNavViewState()
        )
    }
}
