/*
 * Draws a login landing screen where a hero image fills the top of the screen and a white panel
 * with rounded top corners, anchored at the bottom, holds a heading and then either a loading
 * indicator or the sign-up, log-in and passkey buttons. LoginLandingScaffold measures the height
 * left after navigation bar padding and passes it in dp, as a plain Float, to LoginLandingBody.
 * The body sizes the image to that height minus the panel's measured height, plus 20 dp, so the
 * image runs under the panel's rounded corners. The panel height is state set from onSizeChanged,
 * so any change in the panel's size recomposes the image height and the offset of a hidden
 * switch-server tap target. Every click goes straight to a callback supplied by the caller.
 */
package com.instacart.shopper.login.landing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.create.account.R as CreateAccountR
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.login.landing.impl.R

/**
 * Chooses how the available height is measured: the async-image path keeps it in remembered state
 * fed by onSizeChanged, and the other path reads it from BoxWithConstraints.
 */
@Composable
internal fun LoginLandingScaffold(
        state: LoginLandingViewState,
        onLogInClicked: () -> Unit,
        onLogInWithPasskeyClicked: () -> Unit,
        onSignUpClicked: () -> Unit,
        onSwitchServerClicked: () -> Unit,
        useAsyncHeroImage: Boolean,
) {
    ShopperScaffold(
            toastEffectSpec = state.toastSpec,
            edgeToEdgeSpec = EdgeToEdgeSpec(),
            content = {
                if (useAsyncHeroImage) {
                    val currentDensity = LocalDensity.current
                    val currentWindowInfo = LocalWindowInfo.current
                    // Seeded with the full window height so the first frame has a usable value
                    // before onSizeChanged reports. For example, 2400 px at density 3 gives 800
                    // dp. remember has no keys, so later window changes reach this value only
                    // through onSizeChanged.
                    var boxHeight by remember {
                        mutableStateOf(with(currentDensity) { currentWindowInfo.containerSize.height.toDp() })
                    }
                    Box(
                            modifier =
                                    Modifier.fillMaxSize()
                                            .navigationBarsPadding()
                                            .onSizeChanged {
                                                // onSizeChanged reports pixels. Converting them with
                                                // the captured density keeps this value in the same
                                                // dp units that LoginLandingBody subtracts from.
                                                boxHeight = with(currentDensity) { it.height.toDp() }
                                            },
                    ) {
                        LoginLandingBody(
                                availableHeight = boxHeight.value,
                                state = state,
                                onLogInClicked = onLogInClicked,
                                onLogInWithPasskeyClicked = onLogInWithPasskeyClicked,
                                onSignUpClicked = onSignUpClicked,
                                onSwitchServerClicked = onSwitchServerClicked,
                                useAsyncHeroImage = true,
                        )
                    }
                } else {
                    // maxHeight already reflects the navigation bar padding applied to this box,
                    // so this path needs no state of its own.
                    BoxWithConstraints(
                            modifier =
                                    Modifier.fillMaxSize().navigationBarsPadding(),
                    ) {
                        LoginLandingBody(
                                availableHeight = maxHeight.value,
                                state = state,
                                onLogInClicked = onLogInClicked,
                                onLogInWithPasskeyClicked = onLogInWithPasskeyClicked,
                                onSignUpClicked = onSignUpClicked,
                                onSwitchServerClicked = onSwitchServerClicked,
                                useAsyncHeroImage = false,
                        )
                    }
                }
            },
    )
}

/**
 * The 30 dp height must match the 30 that LoginLandingBody subtracts when it offsets this target,
 * because that keeps the target just above the panel.
 */
@Composable
private fun SwitchServerButton(modifier: Modifier = Modifier, onSwitchServerClicked: () -> Unit) {
    // Invisible tap target without a click indication
    Box(
            modifier =
                    modifier
                            .size(width = 60.dp, height = 30.dp)
                            .background(Color.Transparent, RectangleShape)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onSwitchServerClicked,
                            )
    )
}

/**
 * The BoxScope receiver lets the image, panel and tap target align inside the caller's box.
 * availableHeight is a dp count passed as a raw Float.
 */
@Composable
private fun BoxScope.LoginLandingBody(
        availableHeight: Float,
        state: LoginLandingViewState,
        useAsyncHeroImage: Boolean,
        onLogInClicked: () -> Unit,
        onLogInWithPasskeyClicked: () -> Unit,
        onSignUpClicked: () -> Unit,
        onSwitchServerClicked: () -> Unit,
) {
    val context = LocalContext.current
    val currentDensity = LocalDensity.current
    // Starts at 0 dp, so on the first pass the image takes the full available height plus 20. Once
    // the panel is measured, with 752 available and a 300 dp panel, the image becomes 752 - 300 +
    // 20 = 472 dp.
    var boxHeight by remember { mutableStateOf(0.dp) }
    val topImageHeight = availableHeight - boxHeight.value + 20f

    if (useAsyncHeroImage) {
        // The request is rebuilt only when the context or the window size changes
        val currentWindowInfo = LocalWindowInfo.current
        val request = remember(context, currentWindowInfo.containerSize) {
            // The decode size is the window's pixel size, and ContentScale.Crop then fills the
            // actual image bounds without distortion.
            ImageRequest.Builder(context)
                    .data(R.drawable.shopper_signup_async)
                    .size(currentWindowInfo.containerSize.width, currentWindowInfo.containerSize.height)
                    .build()
        }

        // The transparent placeholder leaves the top area blank until the image has loaded.
        AsyncImage(
                modifier =
                        Modifier.height(topImageHeight.dp)
                                .fillMaxWidth(
                                        fraction = 1f
                                )
                                .align(Alignment.TopCenter),
                contentDescription = null,
                placeholder = ColorPainter(Color.Transparent),
                contentScale = ContentScale.Crop,
                model = request
        )
    } else {
        // Loads the drawable synchronously, so the image is present on the first frame.
        Image(
                modifier =
                        Modifier.height(topImageHeight.dp)
                                .fillMaxWidth(fraction = 1f)
                                .align(Alignment.TopCenter),
                painter = painterResource(R.drawable.shopper_signup),
                contentScale = ContentScale.Crop,
                contentDescription = null,
        )
    }
    // The panel is clipped before its background is drawn, so the white fill takes the rounded top
    // corners. Its measured height feeds boxHeight, which resizes the image and moves the
    // switch-server target.
    Column(
            modifier =
                    Modifier.fillMaxWidth()
                            .animateContentSize()
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                            .background(Color.White)
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { boxHeight = with(currentDensity) { it.height.toDp() } },
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        val rowBuilder =
                RowBuilder(
                        leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                        trailingLabelStyle = TextStyleSpec.BodyRegular,
                        remainingLabelStyle = null,
                        actionLabelStyle = null,
                )

        // The builder's only filled slot is a leading label holding the landing heading.
        rowBuilder.leading(
                rowBuilder.label(
                        text = ResourceText(R.string.is_landing_text),
                        style = TextStyleSpec.Headline,
                )
        )

        DsRow(
                spec = rowBuilder.build(id = ""),
        )

        // While loading, a 100 dp indicator replaces every button and the bottom spacer, which
        // changes the panel height and therefore the image height.
        if (state.loading) {
            GenericLoading(
                    modifier = Modifier.height(100.dp),
            )
        } else {
            // The sign-up button is shown only when withSignup is set, and its text comes from the
            // create-account module's resources.
            if (state.withSignup) {
                Button(
                        spec =
                                ButtonSpec(
                                        text = ResourceText(CreateAccountR.string.is_landing_signup),
                                        onClick = onSignUpClicked,
                                        type = ButtonType.Secondary,
                                ),
                        modifier = Modifier.padding(top = 12.dp),
                )
            }

            PrimaryButton(
                    text = ResourceText(R.string.is_landing_login),
                    onClick = onLogInClicked,
                    modifier = Modifier.padding(top = 12.dp)
            )

            // When enablePasskeyLogin changes, the passkey button animates in or out. The panel
            // grows or shrinks with it, and the image and tap target follow.
            AnimatedVisibility(visible = state.enablePasskeyLogin) {
                LoginWithPasskeyButton(
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                        onClick = onLogInWithPasskeyClicked,
                )
            }

            // Adds bottom spacing below the last button. This spacing is absent while loading.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    // The target has no alignment, so it sits at the box's top start, and this offset moves it
    // down to just above the panel. With 752 dp available and a 300 dp panel, y = 752 - 300 - 30 =
    // 422, so it spans 422 to 452 dp and ends where the panel begins, over the part of the image
    // that the panel does not cover.
    SwitchServerButton(
            modifier =
                    Modifier.offset(
                            y =
                                    (availableHeight - boxHeight.value - 30.dp.value)
                                            .dp,
                    ),
            onSwitchServerClicked = onSwitchServerClicked,
    )
}

/**
 * Shows a text-only button in the success color. The 12 dp clip comes before clickable, so the
 * press ripple stays within the rounded shape.
 */
@Composable
private fun LoginWithPasskeyButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
) {
    Box(
            modifier =
                    modifier.clip(shape = RoundedCornerShape(12.dp))
                            .clickable(onClick = onClick)
    ) {
        // Padding on the text rather than on the box enlarges the tappable area by 16 dp on every
        // side.
        Text(
                modifier =
                        Modifier.padding(all = 16.dp)
                                .fillMaxWidth(fraction = 1f),
                text = ResourceText(R.string.is_landing_login_passkey),
                style =
                        TextStyleSpec.BodyRegular.copy(
                                color = ColorSpec.SystemSuccessRegular,
                        ),
                textAlign = TextAlign.Center,
        )
    }
}
