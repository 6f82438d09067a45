/*
 * Renders the intro step from a SurveyStep.Intro: a full-width image held at a 1.43 aspect ratio,
 * a 32dp gap, then a padded column with the title above the description, all centred horizontally.
 * Both texts share one grayscale color, and the test tags "intro_image" and "intro_info" let UI
 * tests find the image and the text block.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.reconciliation.survey.impl.R

@Composable
fun IntroSection(modifier: Modifier = Modifier, intro: SurveyStep.Intro) {
    // The caller's modifier applies only to this outer column, not to the image or the inner text
    // column.
    Column(
        modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The placeholder draws the bundled survey_intro_image. At aspect ratio 1.43, a
        // 360dp-wide image is about 252dp tall.
        ContentBox(
            image = NetworkImage(intro.image, null, placeholderSpec = ContentSlot {
                // Uses the same FillWidth scaling as the network image so the fallback fills the
                // box the same way.
                Image(
                    contentScale = ContentScale.FillWidth,
                    painter = painterResource(R.drawable.survey_intro_image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )
            }, contentScale = ContentScale.FillWidth), modifier = Modifier
                .testTag("intro_image")
                .fillMaxWidth()
                .aspectRatio(1.43f)
        )

        Spacer(Modifier.size(32.dp))

        // The 16dp padding applies on all four sides, so the title starts 48dp below the image
        // (32dp spacer plus 16dp top padding).
        Column(
            Modifier
                .padding(16.dp)
                .testTag("intro_info"), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One color feeds both text styles, so changing it here recolors the title and the
            // description together.
            val color = ColorSpec.SystemGrayscale80
            Text(
                text = intro.title.toTextSpec(), style = TextStyleSpec.Title.copy(color = color)
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = intro.description.toTextSpec(), style = TextStyleSpec.BodyRegular.copy(color = color)
            )
        }
    }
}
