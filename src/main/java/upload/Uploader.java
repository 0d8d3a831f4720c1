/*
 * Transfer thread that sends an UploadTask as a multipart/form-data body. addRequestHeaders sets
 * Connection and the boundary-bearing Content-Type. transferData then writes every form field,
 * every file in 4 KiB chunks with progress and cancel checks, and the closing divider, all to one
 * stream, before checkResponse reads the status. checkResponse casts the task to UploadTask, so
 * the task must be one.
 */
package upload;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.TransManager;
import com.anbase.downup.trans.TransTask;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class Uploader extends TransThread {
    /**
     * 4096 bytes per read; a 10,000-byte file goes out as 4096, 4096 and 1808 bytes, each followed
     * by a progress report and cancel check.
     */
    public static final int BUFFER_SIZE = 1024 * 4;

    public Uploader(final Context context, final TransManager manager, final TransTask task) {
        super(context, manager, task);
    }

    @Override
    public void addRequestHeaders(final ConnectionInfo connect, final HttpRequest httpRequest)
            throws UnsupportedEncodingException {
        // A task with no files gets "Connection: close"; one or more files gets Keep-Alive.
        if(httpRequest.getTask().files.size() < 1){
            httpRequest.addHeader("Connection", "close");
        } else {
            httpRequest.addHeader("Connection", "Keep-Alive");
        }
        // 设置表单网络协议头格式

        httpRequest.addHeader("ENCTYPE", "multipart/form-data");
        final String MIM_TYPE = "multipart/form-data";
        // The boundary lets the server split the parts; a boundary "abc" gives
        // "multipart/form-data; boundary=abc".
        final String mimeType = MIM_TYPE + "; boundary=" + task.boundary;

        httpRequest.addHeader("Content-Type", mimeType);
    }


    @Override
    public void transferData(final State state,
                                 final ConnectionInfo connect,
                                 final HttpConnection response)
            throws StopRequestException,
            IOException, RetryException {
        // Fields, files and the closing divider must be fully written before checkResponse reads
        // the status code and response body.
        final OutputStream requestOutputStream = response.getOutputStream();
        //写入其它参数
        this.writeFormFields(requestOutputStream);
        //写入文件
        this.writeFiles(requestOutputStream, state, connect);
        //写入最后的分隔符
        final byte[] end_Data = task.getEndDivider();
        requestOutputStream.write(end_Data, 0, end_Data.length);

        this.checkResponse(response);
    }

    /**
     * 写入非文件数据
     */
    public final void writeFormFields(final OutputStream outputStream)
            throws IOException {
        final List<Pair<String, String>> params = this.task.getParams();
        final byte[] divider = this.task.divider;
        if (!params.isEmpty()) {
            for (Pair<String, String> param : params) {
                // Each parameter is preceded by the divider; two params produce divider, param
                // one, divider, param two.
                outputStream.write(divider, 0, divider.length);
                final byte[] data = task.buildParamData(param.first, param.second);
                outputStream.write(data, 0, data.length);
            }
        }
    }


    /**
     * Exceptions from close are swallowed so cleanup in a finally block never replaces an
     * exception thrown by the read or write loop.
     */
    public final void closeQuietly(final InputStream inputStream) {
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                // No-op
            }
        }
    }

    /**
     * Sums getLength of each file; an empty list gives 0.
     */
    public final long totalSize(final List<FileWrapper> files) {
        long totalSize = 0;
        for(FileWrapper fileWrapper : files) {
            totalSize += fileWrapper.getLength();
        }
        return totalSize;
    }

    public final void checkResponse(final HttpConnection response) throws IOException, StopRequestException {
        final int statusCode = response.getResponseCode();
        // Only 200 and 206 pass; any other code, such as 500, throws StopRequestException carrying
        // it, and the listener is not called.
        if (statusCode != HttpsURLConnection.HTTP_PARTIAL && statusCode != HttpsURLConnection.HTTP_OK) {
            throw new StopRequestException(statusCode, "http error " + statusCode);
        }
        final UploadTask uploadTask = (UploadTask) this.task;
        // The response body is read only when a listener is set.
        if (uploadTask.listener != null) {
            String responseStr = StreamUtils.readString(response.getInputStream());

            uploadTask.listener.onResult(responseStr);
        }
    }

    public final void writeFiles(final OutputStream outputStream,
                                  final State state,
                                  final ConnectionInfo connect)
            throws IOException, StopRequestException {
        final List<FileWrapper> paramFiles = this.task.files;
        final byte[] divider = this.task.divider;
        // Total size is stored before any file is written, so the progress reports have a
        // denominator.
        final long totalSize = totalSize(paramFiles);
        this.task.totalBytes = totalSize;
        this.task.totalBytes = totalSize;

        for (final FileWrapper fileWrapper : paramFiles) {

            //写入文件字段格式
            outputStream.write(divider, 0, divider.length);
            final byte[] fieldHeader = fileWrapper.getHeader();
            outputStream.write(fieldHeader, 0, fieldHeader.length);
            //写入文件内容
            int len = 0;
            final InputStream fileInputStream = fileWrapper.getInputStream();
            final byte[] buffer = new byte[BUFFER_SIZE];
            try {
                // The loop ends when read returns -1 at end of stream, or 0.
                while ((len = fileInputStream.read(buffer, 0, BUFFER_SIZE)) > 0) {

                    outputStream.write(buffer, 0, len);
                    // currentBytes accumulates across all files, so it is measured against the
                    // combined totalBytes.
                    this.task.currentBytes += len;
                    this.reportProgress(task, connect);
                    if (len > 0) {
                        state.gotData = true;
                    }
                    FLog.debug("TransManager", "upload " + this.task.currentBytes
                            + " for " + this.task.uri);
                    // Cancellation is checked between chunks, so a cancel is noticed after at most
                    // one more 4096-byte write.
                    this.checkCanceled();
                }
            } finally {
                // Each file's stream is closed even when a write or the cancel check throws.
                this.closeQuietly(fileInputStream);
            }
        }
    }
}
