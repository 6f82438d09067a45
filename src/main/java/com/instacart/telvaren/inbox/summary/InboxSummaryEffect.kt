package com.instacart.telvaren.inbox.summary

/**
 * Effects are for actions that need to happen outside of the state flow, usually for side effects,
 * navigation, or instructing the container what to do.
 */
internal sealed class InboxSummaryEffect
