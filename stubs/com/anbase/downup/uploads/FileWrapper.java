// Stand-in for the outside transfer library's upload file (com.anbase.downup.uploads.FileWrapper): one file
// of a multipart upload, its part header, length and content.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {

    public final String parameterName;
    public final String filePath;
    public final String fileName;
    public final String mimeType;

    public FileWrapper(String parameterName, String filePath, String fileName, String mimeType) {
        this.parameterName = parameterName;
        this.filePath = filePath;
        this.fileName = fileName;
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
    }

    public long getLength() {
        return new File(filePath).length();
    }

    /** The part header: its Content-Disposition and Content-Type lines and the blank line. */
    public byte[] getHeader() {
        String header = "Content-Disposition: form-data; name=\"" + parameterName + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + mimeType + "\r\n\r\n";
        return header.getBytes(StandardCharsets.UTF_8);
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(filePath);
    }
}
