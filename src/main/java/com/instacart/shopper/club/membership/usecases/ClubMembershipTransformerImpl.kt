/*
 * Builds the club membership screen model from MembershipScreenData: the card, the shopper
 * details, a freshly formatted timestamp and a Done button. Clicks on the button go to the events
 * callback supplied through assisted injection. timestamp() can also be called on its own to
 * refresh only the time text.
 */
package com.instacart.shopper.club.membership.usecases

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.club.membership.models.BarcodeSpec
import com.instacart.shopper.club.membership.models.ClubMembership
import com.instacart.shopper.club.membership.models.ClubMembership.Card
import com.instacart.shopper.club.membership.models.ClubMembership.Shopper
import com.instacart.shopper.club.membership.models.ClubMembership.Timestamp
import com.instacart.shopper.club.membership.models.ClubMembershipEvent
import com.instacart.shopper.club.membership.models.MembershipScreenData
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.ext.toStringFormat
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.Date
import java.util.Locale

class ClubMembershipTransformerImpl @AssistedInject constructor(
  @Assisted val events: (ClubMembershipEvent) -> Unit
) : ClubMembershipTransformer {

  /**
   * This is invoked on each timestamp() call, so every call reflects the current time.
   */
  val dateProvider: () -> Date = { Date() }
  /**
   * The locale is read once at construction, so this instance does not see later changes to the
   * default locale.
   */
  val locale: Locale = Locale.getDefault()

  /**
   * The date and time parts are formatted separately with their own patterns and then joined with
   * one space into a single text.
   */
  override fun timestamp(): Timestamp =
    dateProvider.invoke().let { date ->
      val sample = locale.let { locale ->
        date.toStringFormat("EEE, MMM d", locale = locale) +
          " " +
          date.toStringFormat("h:mm:ss a", locale = locale)
      }
      Timestamp(shortDateAndTime = sample.toTextSpec())
    }

  override fun transform(data: MembershipScreenData): ClubMembership {
    val cardNumber = data.clubMembershipData.number.toTextSpec()
    // barcodeSpec stays null when no barcode encoding is provided. The barcode encodes the trimmed
    // number, while the displayed number keeps any surrounding whitespace.
    val card = Card(
      number = cardNumber,
      warehouseLogoUrl = data.clubMembershipData.warehouseLogoUrl,
      barcodeSpec = data.clubMembershipData.numberBarcodeEncoding?.let { format ->
        BarcodeSpec(
          encoding = format,
          encodedValue = data.clubMembershipData.number.trim()
        )
      }
    )

    return ClubMembership(
      card = card,
      timestamp = timestamp(),
      shopper = Shopper(
        name = data.shopperData.name.toTextSpec(),
        description = data.shopperData.description?.toTextSpec(),
        avatarUrl = data.shopperData.avatarUrl
      ),
      bottomButton = ButtonSpec(
        text = ResourceText(R.string.done),
        onClick = { events.invoke(ClubMembershipEvent.Done()) },
        type = ButtonType.Secondary
      )
    )
  }
}
