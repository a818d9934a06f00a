// Stand-in for NoHttp (com.yanzhenjie.nohttp, not served): a file sent as one multipart part.
package com.yanzhenjie.nohttp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class FileBinary implements Binary {

    private final File mFile;

    public FileBinary(File file) {
        this.mFile = file;
    }

    @Override
    public String getFileName() {
        return mFile.getName();
    }

    @Override
    public String getMimeType() {
        String mimeType = URLConnection.guessContentTypeFromName(mFile.getName());
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    @Override
    public long getLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        InputStream inputStream = new FileInputStream(mFile);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } finally {
            inputStream.close();
        }
    }
}
