package com.instacart.shopper.delivery.identification

import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.scan.IdentificationParsingData
import java.util.Locale

/**
 * Every field is overwritten with the scan's values, so anything the scan lacks becomes null,
 * including country when no code or name matches.
 */
internal fun OrderDeliveryIdentification.applyScan(
  data: IdentificationParsingData
): OrderDeliveryIdentification = copy(
  idNumber = data.number,
  // match by ISO3 code first, then ISO2 code, then enum name
  country = Country.values().find { it.iso3Code == data.country?.uppercase(Locale.US) }
    ?: Country.values().find { it.iso2Code == data.country?.uppercase(Locale.US) }
    ?: Country.values().find { it.name == data.country },
  state = data.state,
  name = data.fullName,
  idType = data.idType,
  dateOfExpirationString = data.expirationDate,
  dateOfBirthString = data.dob,
)
