/*
 * Empty type; the factory creates one per task and gives it to MaskingRectCollector.
 */
package com.instabug.library.screenshot.instacapture;

public final class MaskingLambda {
}
