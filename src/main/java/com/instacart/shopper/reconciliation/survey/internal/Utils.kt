/*
 * Provides a logger tagged for the reconciliation survey and a Compose builder for a header slot
 * that draws identifier icons.
 */
package com.instacart.shopper.reconciliation.survey.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.log.Codeowner_sharedshopper_reconciliation_surveyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Uses the team's Timber logger when the codeowner constant is non-null, falls back to the shared
 * TimberLogger otherwise, and tags either with "reconciliation-survey".
 */
fun logger(): Logger {
  val logger: Logger = Codeowner_sharedshopper_reconciliation_surveyimpl.CODEOWNER
    .let { team ->
      if (team != null) {
        // Requires teamTimberLoggers to hold an entry for this team, since a missing key makes !!
        // throw a NullPointerException.
        teamTimberLoggers[team]!!
      } else {
        TimberLogger
      }
    }
  return logger.tag("reconciliation-survey")
}

/**
 * Returns a lambda rather than drawing anything, so a header slot can call it later with the
 * icons. The row is centered in the box with endPadding inset on its end side.
 */
internal fun asHeaderContent(endPadding: Dp): @Composable BoxScope.(IdentifierIcons) -> Unit =
  { icons ->
    Row(
      modifier = Modifier.align(Alignment.Center).padding(end = endPadding),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      IdentifierIcon(
        icons,
        IconSize.Medium,
        null,
      )
    }
  }
