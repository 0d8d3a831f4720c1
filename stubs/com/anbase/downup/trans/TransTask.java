// Stand-in for the outside transfer library's task (com.anbase.downup.trans.TransTask): the target URI, form
// fields and files of a multipart transfer, its boundary and dividers, and its progress and result.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransTask {

    public static final int TYPE_DOWNLOAD = 0;
    public static final int TYPE_UPLOAD = 1;

    public static final int STATUS_PENDING = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_CANCELED = 4;

    public final Context context;
    public final String uri;
    public final int type;
    public final String boundary;
    /** Written before each part: the CRLF that ends the previous part, then the boundary line. */
    public final byte[] divider;
    public final List<FileWrapper> files = new ArrayList<>();
    public volatile long totalBytes;
    public volatile long currentBytes;
    public volatile int status = STATUS_PENDING;
    public volatile int httpStatus;
    public volatile String errorMessage;
    volatile boolean canceled;

    private final List<Pair<String, String>> params = new ArrayList<>();

    public TransTask(Context context, String uri, int type) {
        this.context = context;
        this.uri = uri;
        this.type = type;
        this.boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        this.divider = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public void addParam(String name, String value) {
        params.add(new Pair<>(name, value));
    }

    public List<Pair<String, String>> getParams() {
        return params;
    }

    /** A form field's part: its header, the blank line and the value. */
    public byte[] buildParamData(String name, String value) {
        String data = "Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + (value == null ? "" : value);
        return data.getBytes(StandardCharsets.UTF_8);
    }

    /** The closing boundary of the body. */
    public byte[] getEndDivider() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
