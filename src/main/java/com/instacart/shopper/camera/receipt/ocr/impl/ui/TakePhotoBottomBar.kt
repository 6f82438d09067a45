/*
 * Renders the bottom bar of a receipt photo-capture screen in two forms: a button row driven by a
 * TakePhotoBottomBarSpec, and a loading-dots bar shown in its place. TakePhotoBottomBar passes the
 * spec's click lambdas and enabled flags to PrimaryCameraButton and SecondaryCameraButton without
 * holding state of its own. Both bars are 96 dp tall, so switching between them keeps the bar's
 * height unchanged. PrimaryCameraButton is a round shutter button of three stacked circles that
 * triggers a heavy-click vibration and then calls the caller's onClick.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.foundation.vibrator.EffectTypeCompat
import com.instacart.design.compose.foundation.vibrator.VibrationEffectCompat
import com.instacart.design.compose.foundation.vibrator.rememberVibrator
import com.instacart.shopper.camera.receipt.ocr.impl.R

/**
 * Stateless view for the [TakePhotoBottomBar] ready, active, disabled view states.
 */
@Composable
internal fun TakePhotoBottomBar(spec: TakePhotoBottomBarSpec) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(96.dp),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // An empty slot the same size as the secondary button balances the row, so SpaceEvenly places
    // the shutter button in the horizontal centre.
    Spacer(modifier = Modifier.size(SECONDARY_CAMERA_BUTTON_SIZE))
    // The shutter button uses the spec's flag to pick disabled colors and to block clicks.
    PrimaryCameraButton(onClick = spec.takePhotoClick, enabled = spec.isTakePhotoEnabled)
    SecondaryCameraButton(
      icon = Icons.Confirm,
      contentDescription = ResourceText(R.string.camera_ocr_confirm_all_photos),
      onClick = spec.doneClick,
      enabled = spec.isDoneEnabled
    )
  }
}

@Preview
@Composable
private fun TakePhotoBottomBarPreview() = PreviewThemeShopper {
  TakePhotoBottomBar(
    spec = TakePhotoBottomBarSpec(
      takePhotoClick = {},
      doneClick = {},
      isTakePhotoEnabled = true,
      isDoneEnabled = true
    )
  )
}

/**
 * This preview sets both flags to false, so it shows the disabled colors of the shutter button.
 */
@Preview
@Composable
private fun TakePhotoBottomBarDisabledPreview() = PreviewThemeShopper {
  TakePhotoBottomBar(
    spec = TakePhotoBottomBarSpec(
      takePhotoClick = {},
      doneClick = {},
      isTakePhotoEnabled = false,
      isDoneEnabled = false
    )
  )
}

@Preview
@Composable
private fun TakePhotoLoadingIndicatorBottomBarPreview() = PreviewThemeShopper {
  TakePhotoLoadingIndicatorBottomBar()
}

/**
 * Stateless view for the [TakePhotoBottomBar] loading view state.
 */
@Composable
internal fun TakePhotoLoadingIndicatorBottomBar() {
  // The height matches the 96 dp of TakePhotoBottomBar, so showing the loading state in its place
  // does not change the bar's height.
  LoadingDots(
    spec = LoadingDotsSpec(
      contentColor = ColorSpec.BrandSecondaryDark,
      size = LoadingDotsSpec.Size.Regular
    ),
    modifier = Modifier
      .height(96.dp)
      .fillMaxWidth()
  )
}

@Composable
fun PrimaryCameraButton(onClick: () -> Unit, enabled: Boolean = true, content: @Composable BoxScope.() -> Unit = {}) {
    // remember keeps the same interaction source across recompositions instead of creating a new
    // one on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    // The enabled flag selects the color specs, and value() resolves them to the colors used for
    // the dark and light circles.
    val darkColor = (if (enabled) BUTTON_DARK_COLOR_ENABLED else BUTTON_DARK_COLOR_DISABLED).value()
    val lightColor = (if (enabled) BUTTON_LIGHT_COLOR_ENABLED else BUTTON_LIGHT_COLOR_DISABLED).value()
    val vibrator = rememberVibrator()
    val takePhotoCd = stringResource(R.string.camera_ocr_take_photo_cd)

    // This draws three nested circles: a 64 dp dark disc, a light disc 6 dp inside it (64 − 2×6 =
    // 52 dp), and a 46 dp dark centre. That leaves a 6 dp dark outer ring and a 3 dp light ring
    // ((52 − 46) / 2).
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(shape = CircleShape)
            .background(darkColor, shape = CircleShape)
            .semantics { contentDescription = takePhotoCd }
            .indication(
                interactionSource = interactionSource,
                indication = rippleIndication
            )
            .clickable(
                enabled = enabled,
                role = Role.Button
            ) {
                // The haptic click runs before onClick, so the user feels it even if the callback
                // does more work. When enabled is false, clickable skips this whole lambda.
                vibrator.vibrate(VibrationEffectCompat.Predefined(EffectTypeCompat.HeavyClick))
                onClick()
            },
        contentAlignment = Alignment.Center,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp)
                    .clip(shape = CircleShape)
                    .background(lightColor, shape = CircleShape)
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .background(darkColor, shape = CircleShape)
                        .align(Alignment.Center),
                    contentAlignment = Alignment.Center
                ) {
                    // Caller content is centred in the 46 dp inner disc and defaults to nothing,
                    // which leaves a plain shutter.
                    content()
                }
            }
        }
    )
}
