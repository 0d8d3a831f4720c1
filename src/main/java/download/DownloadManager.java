/*
 * Downloads a file in three parallel parts, resumes from saved per-part progress, and checks the
 * result against an expected MD5. download first requests the URL to learn the file size, from the
 * entity length or else the content-length header, then hands off to runDownload on the cached
 * pool. That coordinator reloads progress from ProgressStore and submits a DownloadTask for each
 * unfinished part. It then polls every 500 ms, reporting progress until no started part is
 * unfinished, then clears the saved progress and verifies the MD5. One shared instance holds the
 * progress map, byte total, task slots and listener, so these are reset at the start of each run.
 */
package download;

import android.content.Context;
import android.os.SystemClock;

import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpc;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.xiaoju.speech.download.DownloadError;

import store.ProgressStore;
import util.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {



    private final  String logTag="DownloadManager--->";
    private Map<Integer, Integer> progressMap;
    /**
     * The cached pool runs the coordinating runnable and every part task it submits, creating
     * threads as needed, so parts do not queue behind the coordinator while it polls.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private DownloadTask[] tasks;
    /**
     * Reset by the coordinator and added to by addBytes, while the polling loop reads it; volatile
     * so each onProgress call sees the latest total.
     */
    private volatile long downloadedBytes;
    private  Context context;
    private RpcServiceFactory rpcFactory;
    private HttpRpcClient httpService;
    private  static  DownloadManager instance;
    private  DownloadListener listener;

    /**
     * Forwards to whichever listener the latest runDownload stored; an error raised before any
     * download has started is dropped.
     */
    public void onError(Exception e, DownloadError err){
        if (listener!=null)
            listener.onError(e,err);
    }

    private DownloadManager(Context context) {
        progressMap = new ConcurrentHashMap<>();
        this.context = context;
        rpcFactory = new RpcServiceFactory(context);
        httpService = rpcFactory.getRpcClient("https");
        // The array length fixes the part count at three; the progress map size, the range per
        // part and the polling loop all follow tasks.length.
        tasks = new DownloadTask[3];
    }


    /**
     * The null check and creation are both synchronized on the class, so only one instance is
     * built; the Context from the first call is kept and later ones are ignored.
     */
    public static DownloadManager getInstance(Context context){
        synchronized (DownloadManager.class){
            if(instance==null){
                instance =new DownloadManager(context);
            }
        }
        return instance;
    }



    /**
     * 开启下载
     */
    private void runDownload(final String url, final File targetFile, final long fileSize, final String md5,final DownloadListener listener) {
        // Stored on the shared instance for onError; a later download replaces it, while the
        // runnable below keeps using its own captured listener.
        this.listener=listener;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The instance is reused across downloads, so totals from an earlier run are
                // cleared before saved progress is reloaded.
                progressMap.clear();
                downloadedBytes = 0;
                Map<Integer, Integer> downloadedMap = ProgressStore.getInstance().getProgress(context,url);
                if (!downloadedMap.isEmpty()) {
                    for (Map.Entry<Integer, Integer> entry : downloadedMap.entrySet()) {
                        progressMap.put(entry.getKey(), entry.getValue());
                        downloadedBytes += entry.getValue();
                    }
                }
                //计算每个线程下载的数据量
                long range = blockCount(fileSize, tasks.length);

                // Saved progress counts only when it has one entry per part and the file is still
                // on disk; after an MD5 mismatch deletes the file, every part restarts at 0.
                if (progressMap.size() != tasks.length || !targetFile.exists()) {
                    progressMap.clear();
                    for (int i = 0; i < tasks.length; i++) {
                        progressMap.put(i, 0);
                    }
                    downloadedBytes = 0;
                }

                //开启多个子线程进行下载
                for (int i = 0; i < tasks.length; i++) {
                    long downloadedLength = progressMap.get(i);
                    // With a 10-byte file the range is 4, so a part whose saved count has reached
                    // 4 gets no task, and its null slot is skipped by the polling loop.
                    if (downloadedLength < range) {
                        tasks[i] = new DownloadTask(DownloadManager.this,context,url, targetFile, downloadedLength, range, i);
                        executor.submit(tasks[i]);
                    } else {
                        tasks[i] = null;
                    }
                }
                // Persists the map, possibly just reset to zeros, before waiting on the parts.
                ProgressStore.getInstance().saveProgress(context,url, progressMap);

                /** 循环判断所有线程是否完成下载*/
                while (true) {
                    // The flag turns true when any started part is still unfinished; the loop ends
                    // on the first pass where none are, after one last progress report and sleep.
                    boolean allFinish = false;
                    for(int i=0;i<tasks.length;i++){
                        if(tasks[i]==null){
                            continue;
                        }
                        if(!tasks[i].isFinished()){
                            allFinish=true;
                        }
                    }
                    listener.onProgress(fileSize,downloadedBytes);
                    SystemClock.sleep(500);
                    if(!allFinish){
                        break;
                    }
                }
                // Saved progress is dropped whatever the MD5 check then decides.
                ProgressStore.getInstance().clearProgress(context,url);
                try {
                    String _md5=  Md5Utils.getMd5(targetFile);
                    if(md5.equals(_md5)){
                        listener.onSuccess(targetFile.getAbsolutePath(),md5);
                    }else {
                        // Deleting the file also makes the next run's existence check reset every
                        // part.
                        targetFile.delete();
                        listener.onError(new Exception("the file md5 is error"), DownloadError.MD5_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e, DownloadError.MD5_ERROR);
                }
            }
        });
    }



    /**
     * 连网请求获取文件大小
     */
    public boolean download( String url, File targetFile, String md5,final DownloadListener listener) {
        // A null target is reported synchronously; every path returns false, and the real outcome
        // reaches the listener asynchronously.
        if(targetFile==null){
            listener.onError(new Exception("the file ==null "), DownloadError.PARAMS_ERROR);
            return  false;
        }
        HttpRpcRequest request = new HttpRpcRequest.Builder().setUrl(url).build();
        httpService.newRpc(request).enqueue(new HttpRpc.Callback() {
            @Override
            public void onSuccess(HttpRpcResponse response) {
                if (response.isSuccessful()) {
                    long fileSize = 0;
                    try {
                        fileSize  = response.getEntity().getContentLength();
                        // When the entity gives no positive length, the content-length header is
                        // tried; a missing or unparsable header leaves fileSize unchanged, which
                        // then fails the size check below.
                        if(fileSize<=0){
                            try {
                                fileSize= Long.parseLong(response.getHeader("content-length"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        if(fileSize>0){
                            runDownload(url,targetFile,fileSize,md5,listener);
                        }else {
                            listener.onError(new Exception("the fileSize < 0 "), DownloadError.HTTP_ERROR);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    listener.onError(new Exception(response.getReason()), DownloadError.HTTP_ERROR);
                }
            }
            @Override
            public void onFailure(HttpRpcRequest request, IOException e) {
                listener.onError(e,DownloadError.NET_ERROR);
            }
        });
        return false;
    }

    private long blockCount(long fileSize,int threadSize){
        // Ceiling division: 10 bytes over 3 parts gives 10/3+1 = 4 per part, so the three ranges
        // span 12 bytes and cover the whole file.
        long blockCount =fileSize%threadSize==0?fileSize/threadSize:fileSize/threadSize+1;
        return  blockCount;
    }


    /**
     * Adds to the running total that onProgress reports; synchronized, as the range tasks add at
     * the same time.
     */
    public synchronized void addBytes(long bytes) {
        downloadedBytes+=bytes;
    }
}
