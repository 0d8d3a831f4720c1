/*
 * Request description for a multipart upload: built with a context and target URI, filled with
 * files through addFile, and given an optional Listener that Uploader calls with the response
 * text.
 */
package upload;

import android.content.Context;

import com.anbase.downup.trans.TransTask;
import com.anbase.downup.uploads.FileWrapper;

/**
 * Describe 上传任务请求体。
 */

public class UploadTask extends TransTask {

    public Listener listener;

    public UploadTask(Context context, String uri) {
        super(context, uri, 1);
    }

    public void addFile(String parameterName, String fileName, String filePath, String mimeType) {
        // FileWrapper receives filePath before fileName, the reverse of this method's parameter
        // order.
        this.files.add(new FileWrapper(parameterName, filePath, fileName, mimeType));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 上传结果回调
     */
    public interface Listener {
        void onResult(String result);
    }

}
