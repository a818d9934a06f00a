// Stand-in for NoHttp (com.yanzhenjie.nohttp.download, not served): a file to download into a
// folder. Without a file name the name comes from the response's Content-Disposition, else from
// the last segment of the URL path. isRange resumes a partial download left by an earlier request
// for the same file; isDeleteOld replaces a file already there, otherwise that file is reported
// as finished without downloading.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest extends BasicRequest {

    private final String mFileFolder;
    private final String mFileName;
    private final boolean mRange;
    private final boolean mDeleteOld;

    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, boolean isRange, boolean isDeleteOld) {
        this(url, requestMethod, fileFolder, null, isRange, isDeleteOld);
    }

    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, String filename, boolean isRange, boolean isDeleteOld) {
        super(url, requestMethod);
        this.mFileFolder = fileFolder;
        this.mFileName = filename;
        this.mRange = isRange;
        this.mDeleteOld = isDeleteOld;
    }

    public String getFileDir() {
        return mFileFolder;
    }

    /**
     * The file name given, or null when the response decides it.
     */
    public String getFileName() {
        return mFileName;
    }

    public boolean isRange() {
        return mRange;
    }

    public boolean isDeleteOld() {
        return mDeleteOld;
    }
}
