/*
 * Payload field that copies a list of Wi-Fi scan entries into a RequestPayload, optionally
 * filtering them. When strict is off, or the list is null, the list is assigned unchanged.
 * Otherwise each entry is checked for an SSID, a MAC-style BSSID, variety in its hex digits and in
 * the steps between them, and for a connection or a strong enough signal. Passing entries are kept
 * in their original order.
 */
package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;

public final class ScanResultFilter implements PayloadField {
    public final List entries;

    public final String label;
    public final boolean strict;

    /**
     * In strict mode keeps only entries with an SSID and a well-formed BSSID that has at least three
     * distinct hex digits and at least three distinct steps between neighbouring digits, and that are
     * connected or have a level of at least -89.
     */
    @Override
    public final void applyTo(RequestPayload payload) {
        if (this.strict) {
            Iterable iterable = this.entries;
            if (iterable != null) {
                ArrayList filtered = new ArrayList<>();
                for (Object element : iterable) {
                    WifiScanEntry entry = (WifiScanEntry) element;
                    if (entry.ssid == null) continue;
                    String bssid = entry.bssid;
                    // Accepts six groups of one or two hex digits, each separated by ':' or '-',
                    // so "0:1A:2b:3C:4d:5E" passes and a five-group address does not.
                    if (bssid == null || !new Regex("^([0-9A-Fa-f]{1,2}[:-]){5}([0-9A-Fa-f]{1,2})$").matches(bssid)) continue;
                    char[] chars = entry.bssid.toCharArray();
                    ArrayList digitChars = new ArrayList<>();
                    for (char c : chars) {
                        if (c != ':' && c != '-') digitChars.add(Character.valueOf(c));
                    }
                    ArrayList<Integer> digitValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(digitChars, 10));
                    int size = digitChars.size();
                    for (int i = 0; i < size; i++) {
                        digitValues.add(Integer.valueOf(Character.digit(((Character) digitChars.get(i)).charValue(), 16)));
                    }
                    // For "00:11:22:33:44:55" the digit values are 0,0,1,1,2,2,3,3,4,4,5,5.
                    int[] digits = CollectionsKt.toIntArray(digitValues);
                    Collection distinctDigits = new LinkedHashSet<>(MapsKt.mapCapacity(digits.length));
                    for (int digit : digits) {
                        distinctDigits.add(digit);
                    }
                    // Example: "00:11:22:33:44:55" has six distinct digits, but its neighbouring
                    // steps are only 0 and 1, so it fails the step check below.
                    if (CollectionsKt.toList(distinctDigits).size() < 3) continue;
                    // A BSSID that passed the regex has between 6 and 12 digits, so there are
                    // between 5 and 11 steps.
                    int stepCount = digits.length - 1;
                    int[] steps = new int[stepCount];
                    IntIterator iterator = RangesKt.until(1, digits.length).iterator();
                    while (iterator.hasNext()) {
                        int index = iterator.nextInt();
                        steps[index - 1] = digits[index] - digits[index - 1];
                    }
                    Collection distinctSteps = new LinkedHashSet<>(MapsKt.mapCapacity(stepCount));
                    for (int i = 0; i < stepCount; i++) {
                        distinctSteps.add(steps[i]);
                    }
                    // Steps are signed, so +1 and -1 count as different steps; a level of exactly
                    // -89 passes.
                    if (CollectionsKt.toList(distinctSteps).size() >= 3 && (entry.connected || entry.level >= -89)) {
                        filtered.add(element);
                    }
                }
                // The strict path assigns a new list and returns early, so the plain assignment
                // below cannot overwrite it.
                payload.scanResults = filtered;
                return;
            }
        }
        payload.scanResults = this.entries;
    }

    @Override
    public final String getName() {
        return this.label;
    }

    public ScanResultFilter(String label, List entries, boolean strict) {
        this.label = label;
        this.entries = entries;
        this.strict = strict;
        new ScanFilterState(new ScanFilterStateSource());
    }
}
