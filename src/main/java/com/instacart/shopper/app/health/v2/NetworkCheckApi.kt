package com.instacart.shopper.app.health.v2

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.BrandExpressDark
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.app.health.impl.R

interface NetworkCheckApi {
  sealed class Status(
    val text: TextSpec,
    val colorSpec: ColorSpec,
  ) {

    /**
     * Only Checking, which is not a data class, uses this class-only equality. Because this
     * override is not final, each data class subtype generates its own equals and hashCode from
     * its constructor values.
     */
    override fun equals(other: Any?): Boolean {
      return other?.javaClass == javaClass
    }

    /**
     * Matches equals: every instance of a class gets the same hash, so all Checking instances are
     * interchangeable as keys.
     */
    override fun hashCode(): Int {
      return javaClass.hashCode()
    }

    /**
     * Currently checking the status of the endpoints
     */
    class Checking : Status(
      text = ResourceText(R.string.appHealth_statusChecking),
      colorSpec = ColorSpec.SystemGrayscale60
    )

    /**
     * Endpoint is operating normally, we can reach the servers
     */
    data class NoIssues(
      private val value: TextSpec = ResourceText(R.string.appHealth_statusNoIssues)
    ) : Status(
      value,
      ColorSpec.SystemGrayscale80
    )

    /**
     * Endpoint is experiencing some failure
     *
     * @param throwable or null if there was just an invalid http code
     */
    data class Failed(
      val throwable: Throwable? = null,
      val value: TextSpec = ResourceText(R.string.appHealth_statusFailed)
    ) : Status(value, ColorSpec.SystemDetrimentalRegular)

    /**
     * Hit some warning but there is still partial service
     */
    data class Warning(
      private val value: TextSpec = ResourceText(R.string.appHealth_statusWarning)
    ) : Status(
      value,
      ColorSpec.BrandExpressDark
    )

    /**
     * Something is off but we don't know how to handle it properly
     */
    data class Unknown(
      val throwable: Throwable? = null,
      private val value: TextSpec = ResourceText(R.string.appHealth_statusUnknown)
    ) : Status(
      value,
      ColorSpec.BrandHighlightRegular
    )
  }
}
