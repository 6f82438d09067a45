package com.instabug.library.okhttplogger;

/**
 * represents a helper class to try inferring if the triggered network request by the app user is a file download.
 */
public final class FileDownloadInferer {

    /**
     * whether we could find the 'Accept-Ranges' response header or not.
     */
    public boolean hasAcceptRangesHeader;
    /**
     * value of the 'Content-Type' header, if exists.
     */
    public String contentType;
}
