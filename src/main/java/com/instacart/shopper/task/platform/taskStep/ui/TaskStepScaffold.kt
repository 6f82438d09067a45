package com.instacart.shopper.task.platform.taskStep.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.task.platform.taskStep.Button
import com.instacart.shopper.task.platform.taskStep.ButtonInfo
import com.instacart.shopper.task.platform.taskStep.Element
import com.instacart.shopper.task.platform.taskStep.TaskStepEvent

@Composable
private fun BottomBar(
    buttons: List<Button>,
    isLoading: Boolean,
    eventConsumer: (TaskStepEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Buttons stack top to bottom in list order, and styles other than these three render
        // nothing. Only the secondary button adds 12dp below itself, so a primary or slider that
        // follows another button sits directly under it.
        buttons.forEach { buttonDetail ->
            when (buttonDetail.style) {
                // Every click sends a new ButtonInfo built from this branch's own style constant,
                // the button's auxiliaryAction and ctaEvents, and false in every branch.
                Button.TaskStepButtonStyle.Secondary -> {
                    SecondaryButton(
                        text = buttonDetail.ctaText,
                        onClick = {
                            eventConsumer(
                                TaskStepEvent.ButtonClick(
                                    ButtonInfo(
                                        Button.TaskStepButtonStyle.Secondary,
                                        buttonDetail.auxiliaryAction,
                                        buttonDetail.ctaEvents,
                                        false
                                    )
                                )
                            )
                        },
                        modifier = Modifier.padding(bottom = 12.dp),
                        isEnabled = buttonDetail.isEnabled,
                    )
                }

                Button.TaskStepButtonStyle.Primary -> {
                    PrimaryButton(
                        text = buttonDetail.ctaText,
                        onClick = {
                            eventConsumer(
                                TaskStepEvent.ButtonClick(
                                    ButtonInfo(
                                        Button.TaskStepButtonStyle.Primary,
                                        buttonDetail.auxiliaryAction,
                                        buttonDetail.ctaEvents,
                                        false
                                    )
                                )
                            )
                        },
                        isEnabled = buttonDetail.isEnabled,
                    )
                }

                // The slider is the only style that reads isLoading, passed on as its
                // price-loading state. Its click arrives through onPriceClick.
                Button.TaskStepButtonStyle.Slider -> {
                    Slider(
                        spec = SliderSpec(
                            text = buttonDetail.ctaText,
                            isPriceLoading = isLoading,
                            onPriceClick = {
                                eventConsumer(
                                    TaskStepEvent.ButtonClick(
                                        ButtonInfo(
                                            Button.TaskStepButtonStyle.Slider,
                                            buttonDetail.auxiliaryAction,
                                            buttonDetail.ctaEvents,
                                            false
                                        )
                                    )
                                )
                            }
                        ),
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
private fun CarouselContent(
    data: Element.ImageCarouselData,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
    LazyRow {
        // Each image becomes its own lazy item, kept in list order. The same branch is taken for
        // every image because data.text does not change inside the loop.
        data.images.forEach { image ->
            val text = data.text
            // The caption layout depends on the carousel-level data.text, not on each image's own
            // text. When data.text is null or blank, image.text is never shown, even where it is
            // set.
            if (text != null && text.isNotBlank()) {
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CarouselContentBox(
                            url = image.url,
                            imageStyle = data.imageStyle,
                            imageSize = data.imageSize,
                            isDetailViewEnabled = data.isDetailViewEnabled,
                            eventConsumer = eventConsumer,
                        )
                        // In the captioned layout, an image with null text still gets the centred
                        // column, only without the caption line below it.
                        image.text?.let {
                            Text(
                                text = it,
                                style = TextStyleSpec.BodyRegular,
                                modifier = Modifier
                                    .padding(vertical = 8.dp),
                                color = ColorSpec.SystemGrayscale80.value(),
                            )
                        }
                    }
                }
            } else {
                // if there is no text, we just add the image
                item {
                    CarouselContentBox(
                        url = image.url,
                        imageStyle = data.imageStyle,
                        imageSize = data.imageSize,
                        isDetailViewEnabled = data.isDetailViewEnabled,
                        eventConsumer = eventConsumer,
                    )
                }
            }
        }
        // The divider is the last item of the row itself, so it scrolls sideways after the images
        // instead of sitting under the row. With an empty image list, the row holds only the
        // divider.
        item { HorizontalDivider() }
    }
}

@Composable
private fun CarouselContentBox(
    url: String, imageStyle: Element.ImageStyle, imageSize: Element.ImageSize,
    isDetailViewEnabled: Boolean,
    eventConsumer: (TaskStepEvent) -> Unit,
) {
}
