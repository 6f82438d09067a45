package com.instacart.shopper.report.incident;

/**
 * Holds resource IDs only; the private constructor blocks any instance.
 */
public final class R$string {
    public static int text_report_incident = 2131956455;

    private R$string() {
    }
}
