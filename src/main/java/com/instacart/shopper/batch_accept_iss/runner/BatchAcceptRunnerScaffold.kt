package com.instacart.shopper.batch_accept_iss.runner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpecBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.batch_accept_iss.UIContent
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.timer.Timer
import com.instacart.shopper.ids.shopper.timer.TimerSpec

@Composable
fun BatchAcceptRunnerScaffold(
    content: UIContent
) {
    // Pinned keeps a top bar fixed instead of collapsing. It only gets scroll events through the
    // nestedScroll modifier below.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topAppBarInput = null,
        loadingSpec = content.isLoading.toLoadingSpec(),
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        // Children stack from the top. The weighted spacer further down pushes everything after it
        // to the bottom.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Keyline, top = 16.dp, end = Keyline),
                text = content.title,
                style = TextStyleSpec.Headline,
                color = ColorSpec.SystemGrayscale80.value(),
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Keyline),
                text = content.orderDetails,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemGrayscale60.value(),
                textAlign = TextAlign.Center
            )

            // The gray band spans the full width. The 16dp top padding sits outside the band and
            // the 4dp vertical padding inside it.
            content.serviceMessage?.let { serviceMessage ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .background(color = ColorSpec.SystemGrayscale10.value(), shape = RectangleShape)
                        .padding(vertical = 4.dp),
                    text = serviceMessage,
                    style = TextStyleSpec.BodyRegular,
                    color = ColorSpec.SystemGrayscale80.value(),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }

            // The timer shows only when there is a timer state. Applying wrapContentWidth after
            // fillMaxWidth centers the timer at its natural width.
            content.timerState?.let { timerState ->
                Timer(
                    spec = TimerSpec(
                        timerState = timerState,
                        textStyle = TextStyleSpec.Headline
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Keyline, top = 16.dp, end = Keyline)
                        .wrapContentWidth()
                )
            }

            // The spacer takes whatever height is left, so the image, footer and buttons sit at
            // the bottom. It collapses to zero when the content fills the screen.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .weight(1f))

            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            content.mainImage?.let { image ->
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.Center),
                    painter = painterResource(id = image.resId),
                    contentDescription = null
                )
            }

            // Keying the remember on the footer text rebuilds the row builder only when that text
            // changes. Other recompositions reuse the same lambda.
            content.interruptionFooter?.let { footer ->
                val rowSpec: ContentRowSpecBuilder.() -> Unit = remember(footer) {
                    {
                        leading {
                            label = richLabel {
                                text = footer
                                color = ColorSpec.SystemGrayscale60
                            }
                            option = icon(Icons.Information) { }
                        }
                    }
                }
                ContentRow(
                    modifier = Modifier.padding(all = Keyline),
                    spec = ContentRowSpec(rowSpec)
                )
            }

            // Decline is optional, so when it is absent the accept button is the only action.
            content.declineButtonSpec?.let { spec ->
                Button(
                    spec = spec,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                )
            }

            // Accept is always shown. Being the last element, it also carries the bottom padding.
            Button(
                spec = content.acceptButtonSpec,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 16.dp)
            )
        }
    }
}
