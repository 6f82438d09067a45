package com.instacart.shopper.onboarding.utils.renderers.action

/**
 * Represents Action result of the different action types coming from the backend.
 */
interface RenderAction
