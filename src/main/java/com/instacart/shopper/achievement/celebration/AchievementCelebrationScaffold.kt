package com.instacart.shopper.achievement.celebration

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.achievement.api.data.AchievementCelebration
import com.instacart.shopper.achievement.celebration.impl.R
import com.instacart.shopper.achievement.extensions.R as ExtensionsR
import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

import io.reactivex.rxjava3.functions.Consumer

/**
 * Base Compose Scaffold for Achievement Celebration Screen
 */
@Composable
fun AchievementCelebrationScaffold(
    celebration: AchievementCelebration,
    consumer: Consumer<AchievementCelebrationEvent>
) {
    val backgroundColor = colorResource(ExtensionsR.color.achievement_primary_color)
    // Light system bar icons match the close icon and text, all tinted SystemGrayscale00 over the
    // achievement background color.
    val edgeToEdgeSpec = EdgeToEdgeSpec(
        statusBarForeground = SystemBarForegroundColor.Light,
        navigationBarForeground = SystemBarForegroundColor.Light,
        pushUp = false
    )

    // With edge-to-edge drawing, the close icon takes status bar padding and the button takes
    // navigation bar padding so neither sits under a system bar. On a button tap, the deeplink
    // event is sent before the shown record.
    ShopperScaffold(
        topNav = {
            NavigationIcon(
                navigationIconSpec = NavigationIconSpec(
                    icon = Icons.Close.customize(ColorSpec.SystemGrayscale00),
                    onClick = NavigationIconSpec.ClickOption.OnClick {
                        // Closing records the celebration as shown, the same as the primary button
                        // does, so both ways of leaving the screen report it.
                        consumer.accept(AchievementCelebrationEvent.RecordCelebrationShown(celebration.key))
                    },
                    contentDescription = ResourceText(R.string.achievement_celebration_exit_button_content_desc)
                ),
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(Keyline)
            )
        },
        backgroundColor = backgroundColor,
        edgeToEdgeSpec = edgeToEdgeSpec,
        bottomContent = {
            PrimaryButton(
                spec = celebration.primaryButtonText.toTextSpec(),
                onClick = {
                    consumer.accept(
                        AchievementCelebrationEvent.DeeplinkClickEvent(deeplink = celebration.primaryButtonCta)
                    )
                    consumer.accept(AchievementCelebrationEvent.RecordCelebrationShown(celebration.key))
                },
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(bottom = 33.dp),
            )
        },
        content = {
            LazyColumn(
                contentPadding = PaddingValues(horizontal = Keyline)
            ) {
                // Image, title and subtitle are separate items so long text scrolls while the
                // button stays pinned in bottomContent.
                item {
                    // Fixed 343 by 115 dp box that does not scale with screen width, so on narrow
                    // screens it can exceed the keyline-padded column.
                    ContentBox(
                        content = NetworkImage(
                            url = celebration.imageUrl,
                            contentDescription = ResourceText(
                                R.string.achievement_celebration_image_content_desc
                            )
                        ),
                        modifier = Modifier.size(
                            width = 343.dp,
                            height = 115.dp,
                        ),
                    )
                }

                item {
                    Text(
                        spec = celebration.title.toTextSpec(),
                        style = TextStyleSpec.Title,
                        color = ColorSpec.SystemGrayscale00.value()
                    )
                }

                item {
                    Text(
                        spec = celebration.subtitle.toTextSpec(),
                        style = TextStyleSpec.BodyRegular,
                        color = ColorSpec.SystemGrayscale00.value()
                    )
                }
            }
        }
    )
}
