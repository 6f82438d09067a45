/*
 * Five Compose lambdas are built once, when the file loads, through composableLambdaInstance, each
 * with a fixed key and tracked = false. Because they capture nothing, the referral history screen
 * can reuse the same instance on every recomposition instead of allocating a new lambda. Two take
 * Unit and draw a full-screen loader or a divider; the other three take a spec and draw a section
 * title or a row.
 */
package com.instacart.shopper.referrals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

// Shared, non-capturing content lambdas for the referrals history screen.
internal val lambda1: ComposableLambda =
  composableLambdaInstance(
    key = -120462798,
    tracked = false,
    block = @Composable { _: Unit ->
      FullScreenLoading()
    },
  )

/**
 * Renders a section title straight from the spec it is handed.
 */
internal val lambda2: ComposableLambda =
  composableLambdaInstance(
    key = 1513406909,
    tracked = false,
    block = @Composable { spec: SectionTitleSpec ->
      SectionTitle(spec = spec)
    },
  )

/**
 * Same row body as lambda4 but under its own key, so Compose treats the two as distinct groups.
 */
internal val lambda3: ComposableLambda =
  composableLambdaInstance(
    key = 622599008,
    tracked = false,
    block = @Composable { spec: DsRowSpec ->
      DsRow(spec = spec)
    },
  )

/**
 * Row renderer matching lambda3, kept separate by its different key.
 */
internal val lambda4: ComposableLambda =
  composableLambdaInstance(
    key = 469146408,
    tracked = false,
    block = @Composable { spec: DsRowSpec ->
      DsRow(spec = spec)
    },
  )

/**
 * Ignores its Unit argument and draws only a divider.
 */
internal val lambda5: ComposableLambda =
  composableLambdaInstance(
    key = 278308765,
    tracked = false,
    block = @Composable { _: Unit ->
      SubSectionDivider()
    },
  )
