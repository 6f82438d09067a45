/*
 * Holds three fixed composable items for a lazy list. Two of them draw a plain section divider.
 * The third draws a section title keyed "messages" whose text comes from the messages string
 * resource. Because these are top-level values, each lambda is created once and every caller
 * shares the same instance.
 */
package com.instacart.telvaren.inbox.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.telvaren.inbox.R

@Suppress("ktlint:standard:function-naming")
@get:Suppress("ktlint:standard:property-naming")
val lambda772327931: @Composable LazyItemScope.() -> Unit = @Composable {  SectionDivider() }

@Suppress("ktlint:standard:function-naming")
@get:Suppress("ktlint:standard:property-naming")
val lambda2080906961: @Composable LazyItemScope.() -> Unit = @Composable {  SectionTitle(SectionTitleSpec.A(key = "messages", title = ResourceText(resource = R.string.messages))) }

@Suppress("ktlint:standard:function-naming")
@get:Suppress("ktlint:standard:property-naming")
val lambda57407410: @Composable LazyItemScope.() -> Unit = @Composable {  SectionDivider() }
