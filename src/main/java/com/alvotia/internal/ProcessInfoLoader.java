package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

/**
 * Reads the reader's process info when its lazy value is first asked for.
 */
public final class ProcessInfoLoader implements Function0<CommandOutput> {
    public final ProcessInfoReader reader;

    public ProcessInfoLoader(ProcessInfoReader reader) {
        this.reader = reader;
    }

    @Override
    public CommandOutput invoke() {
        return ProcessInfoReader.readInfo(reader);
    }
}
