/*
 * Builds a club membership screen from a single ClubMembershipState inside the shopper scaffold.
 * The bottom button, avatar, shopper info and card are all read from the optional clubMembership,
 * so none of them appear while it is null. The loading spec and the alert come straight from the
 * state and do not depend on it. ShopperAvatar and ShopperInfo are private pieces used only by the
 * scaffold's content column.
 */
package com.instacart.shopper.club.membership.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.ColoredSocialIcons
import com.instacart.design.compose.atoms.placeholders.spec.AvatarPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.organisms.Alert
import com.instacart.shopper.club.membership.models.ClubMembership
import com.instacart.shopper.club.membership.models.ClubMembershipState
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun ClubMembershipScaffold(
  state: ClubMembershipState,
  ) {
  ShopperScaffold(
    topBar = { },
    loadingSpec = state.isLoading.toLoadingSpec(),
    bottomBar = {
      state.clubMembership?.bottomButton?.let {
        ButtonFooter(it)
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The whole body depends on a non-null shopper. A null avatarUrl hides only the avatar, and
      // the info row and card still render.
      state.clubMembership?.shopper?.let {
        val clubMembership = state.clubMembership
        it.avatarUrl?.let { avatarUrl ->
          ShopperAvatar(avatarUrl = avatarUrl)
        }
        ShopperInfo(clubMembership.shopper)
        ClubMembershipCard(clubMembership.card, clubMembership.timestamp, modifier = Modifier.fillMaxWidth())
      }
    }
    // The alert sits outside the column's null checks, so it shows whenever alertSpec is set, even
    // with no membership data.
    state.alertSpec?.let {
      Alert(it)
    }
  }
}

@Composable
private fun ShopperAvatar(avatarUrl: String, modifier: Modifier = Modifier) {
  // The box is always full width and 256dp tall. FillWidth scales the image to that width, so the
  // image's aspect ratio decides how much of its height is visible.
  ContentBox(
    contentSlot = NetworkImage(
      url = avatarUrl,
      placeholder = AvatarPlaceholderSpec,
      contentScale = ContentScale.FillWidth,
    ),
    modifier = modifier
      .fillMaxWidth()
      .height(256.dp)
  )
}

@Composable
private fun ShopperInfo(shopper: ClubMembership.Shopper, modifier: Modifier = Modifier) {
  Row(
    modifier = modifier
      .padding(Keyline)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Weight 1f gives the text column whatever width the fixed 52dp icon leaves, which keeps the
    // icon on the row's end edge.
    Column(
      modifier = Modifier
        .weight(1f),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = shopper.name,
        style = TextStyleSpec.Title,
        color = ColorSpec.SystemGrayscale80.value(),
      )

      // The description line is omitted entirely when null, so the name alone sits at the top.
      shopper.description?.let { description ->
        Text(
          text = description,
          style = TextStyleSpec.BodyEmphasized,
          color = ColorSpec.SystemGrayscale60.value(),
        )
      }
    }

    IconBox(
      icon = ColoredSocialIcons.Instacart,
      modifier = Modifier
        .size(52.dp)
    )
  }
}
