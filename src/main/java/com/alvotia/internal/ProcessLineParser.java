package com.alvotia.internal;

import kotlin.jvm.functions.Function1;

/**
 * Maps one line of a per-process file to its value: the trimmed line, or null for a blank line.
 */
final class ProcessLineParser implements Function1<String, String> {
    public final ProcessInfo info;

    ProcessLineParser(ProcessInfo info) {
        this.info = info;
    }

    @Override
    public String invoke(String line) {
        String value = line.trim();
        return value.isEmpty() ? null : value;
    }
}
