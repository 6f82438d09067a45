/*
 * Carries the title, screenshot URI and screen name of one step preview.
 */
package com.instabug.bug.view.visualusersteps.steppreview

class StepPreviewData(
    val title: String,
    val screenShotUri: String,
    val screenName: String
)
