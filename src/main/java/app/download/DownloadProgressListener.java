package app.download;

/**
 * 下载进度监听接口
 */
public interface DownloadProgressListener {

    /**
     * 下载开始
     */
    void onStart();

    /**
     * 下载进度更新
     *
     * @param progress 当前进度
     */
    void onProgress(int progress);

    /**
     * 下载结束
     *
     * @param state 结束状态
     */
    void onFinish(int state);
}
