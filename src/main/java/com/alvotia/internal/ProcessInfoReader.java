package com.alvotia.internal;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Reads one line from a file and one line of a command's output. infoLazy caches the result, so
 * both reads run at most once per instance.
 */
public final class ProcessInfoReader {
    public final RuntimeProvider runtimeProvider;
    public final Lazy infoLazy;
    public final FileSource fileSource;

    public ProcessInfoReader(RuntimeProvider runtime, FileSource fileSource) {
        this.runtimeProvider = runtime;
        this.fileSource = fileSource;
        this.infoLazy = LazyKt.lazy(new ProcessInfoLoader(this));
    }

    /**
     * The two halves fail independently. An error in either one gives null for that half only and
     * never fails the whole read.
     */
    public static final CommandOutput readInfo(ProcessInfoReader reader) {
        Object fileResult;
        String filePath = (String) LazyRegistry.processInfoFilePath.getValue();

        // First line of the file, capped at 512 characters.
        BufferedReader fileReader = null;
        try {
            StringBuilder builder = new StringBuilder(512);
            fileReader = new BufferedReader(new FileReader(filePath));
            String line = fileReader.readLine();
            // An empty file gives "" rather than null, and only a read error gives null. The
            // command half differs: no output line gives null.
            if (line != null) {
                // Only the first 512 characters are kept. A 600-character line keeps its first
                // 512.
                builder.append(line, 0, Math.min(line.length(), 512));
            }
            fileResult = builder.toString();
        } catch (Throwable readError) {
            fileResult = null;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable closeError) {
                }
            }
        }

        RuntimeProvider runtime = reader.runtimeProvider;
        String command = (String) LazyRegistry.processInfoCommand.getValue();
        BufferedReader bufferedReader = null;
        Process process = null;

        // First line of the command's output, capped at 512 characters.
        String execResult;
        try {
            StringBuilder builder = new StringBuilder();
            Runtime runtimeInstance = runtime.getRuntime();
            Process execProcess;
            // Without a Runtime there is no process, so building the reader on a null stream
            // throws. The catch then turns that into a null result.
            if (runtimeInstance != null) {
                execProcess = runtimeInstance.exec(command);
            } else {
                execProcess = null;
            }
            process = execProcess;
            bufferedReader = new BufferedReader(
                    new InputStreamReader(process != null ? process.getInputStream() : null)
            );
            String lineRead = bufferedReader.readLine();
            if (lineRead == null) {
                execResult = null;
            } else {
                execResult = builder.append(lineRead, 0, Math.min(lineRead.length(), 512)).toString();
            }
        } catch (Throwable execError) {
            execResult = null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                }
            }

            // The process is destroyed even after a successful read. Only its first line is used,
            // so a command still running is not left behind.
            if (process != null) {
                process.destroy();
            }
        }

        return new CommandOutput((String) fileResult, execResult);
    }
}
