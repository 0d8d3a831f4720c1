/*
 * Relays data between two listener groups on one private worker thread: location data and state
 * changes go to the bt listeners, bt data goes to the loc listeners. Each public API method posts
 * a Runnable to the HandlerThread's Handler and returns, and the matching Internal method then
 * runs on that thread, so posted calls run one at a time in posting order. start and stop flip
 * isRunning and call onStart or onStop on the bt listeners; while it is false, data and state
 * calls are logged and dropped. Each listener receives its own HashMap copy of the data.
 */
package loc.transfer.adapter;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import jf0.BtTransferListener;
import jf0.LocListener;
import jf0.LocTransferApi;
import jf0.LogSink;
import rz.ServiceProvider;

@ServiceProvider(LocTransferApi.class)
public class LocTransferAdapter implements LocTransferApi {

    private static final String INTERNAL_THREAD = "BTLOC_TRANSFER_INTERNAL_THREAD";
    /**
     * Created in the constructor; the posting methods do nothing while it is null.
     */
    public volatile Handler handler;
    public HandlerThread workerThread;

    /**
     * HashSets, so adding the same listener twice keeps one entry and each is called once;
     * iteration order is unspecified. Read and changed by the Internal methods.
     */
    public HashSet<BtTransferListener> btListeners = new HashSet<>();
    public HashSet<LocListener> locListeners = new HashSet<>();
    /**
     * Gates delivery: start sets it and stop clears it, both on the worker thread.
     */
    public boolean isRunning = false;

    public LocTransferAdapter() {
        // start() must run before getLooper(), which waits until the thread's looper is ready; the
        // Handler is bound to that looper.
        workerThread = new HandlerThread(INTERNAL_THREAD);
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
    }

    @Override
    public void setLocData(final int type, final Map<String, String> params) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocDataInternal(type, params);
            }
        });
    }

    public final void setBtDataInternal(int type, Map<String, String> data) {
        if (!isRunning) {
            LocTransferLog.logMessage("[LocTransfer] setBtDataInternal: service not running");
            return;
        }
        if (locListeners.isEmpty()) {
            LocTransferLog.logMessage("[LocTransfer] setBtDataInternal: loc service is empty");
            return;
        }
        for (LocListener listener : locListeners) {
            // A fresh copy per listener, so one listener changing its map affects neither the
            // other listeners nor the caller's map.
            listener.setBtData(type, new HashMap<>(data));
        }
    }

    public final void addBtService(BtTransferListener btService) {
        // Set.add returns false for a duplicate; that case is logged and nothing else changes.
        if (!btListeners.add(btService)) {
            LocTransferLog.logMessage("[LocTransfer] bt service has been added");
        }
        // A listener added after start still gets onStart, like those present when start ran.
        if (isRunning) {
            btService.onStart();
        }
    }

    @Override
    public void addBtListener(final BtTransferListener btService) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addBtService(btService);
            }
        });
    }


    public final void startInternal() {
        LocTransferLog.info("[LocTransfer] startInternal --> isRunning:" + isRunning);
        // Repeated start calls are ignored, so onStart reaches each listener once per start/stop
        // cycle.
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Listener callbacks run synchronously on the worker thread; a listener that calls
        // removeBtListener from here only posts the removal, which runs after this loop.
        for (BtTransferListener listener : btListeners) {
            listener.onStart();
        }
    }

    public final void addLocService(LocListener locService) {
        if (!locListeners.add(locService)) {
            LocTransferLog.logMessage("[LocTransfer] loc service has been added");
        }
    }

    @Override
    public void removeBtListener(final BtTransferListener btService) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeBtService(btService);
            }
        });
    }

    public final void onStateChangedInternal(int state) {
        if (!isRunning) {
            LocTransferLog.logMessage("[LocTransfer] onStateChangedInternal: service not running");
            return;
        }
        if (btListeners.isEmpty()) {
            LocTransferLog.logMessage("[LocTransfer] onStateChangedInternal: bt service is empty");
            return;
        }
        for (BtTransferListener listener : btListeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void setBtData(final int type, final Map<String, String> data) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                setBtDataInternal(type, data);
            }
        });
    }

    /**
     * Removing a listener that was never added does nothing; a removed listener gets no onStop.
     */
    public final void removeBtService(BtTransferListener btService) {
        btListeners.remove(btService);
    }

    public final void removeLocService(LocListener locService) {
        locListeners.remove(locService);
    }

    @Override
    public void setLogSink(LogSink sink) {
        // A null sink is ignored, so an existing sink cannot be cleared here; the field is set
        // directly, not through the worker thread.
        if (sink != null) {
            LocTransferLog.sink = sink;
        }
    }

    public final void setLocDataInternal(int type, Map<String, String> params) {
        if (!isRunning) {
            LocTransferLog.logMessage("[LocTransfer] setLocDataInternal: service not running");
            return;
        }
        // Location data is dropped, not queued, if it arrives before start or with no bt
        // listeners; e.g. a setLocData posted before start is lost.
        if (btListeners.isEmpty()) {
            LocTransferLog.logMessage("[LocTransfer] setLocDataInternal: bt service is empty");
            return;
        }
        for (BtTransferListener listener : btListeners) {
            listener.setLocData(type, new HashMap<>(params));
        }
    }

    public final void stopInternal() {
        LocTransferLog.info("[LocTransfer] stopInternal --> isRunning:" + isRunning);
        if (!isRunning) {
            return;
        }
        // Listeners stay registered after stop, so a later start calls onStart on them again.
        isRunning = false;
        for (BtTransferListener listener : btListeners) {
            listener.onStop();
        }
    }


    @Override
    public void addLocListener(final LocListener locService) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                addLocService(locService);
            }
        });
    }

    @Override
    public void removeLocListener(final LocListener locService) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                removeLocService(locService);
            }
        });
    }


    @Override
    public void onStateChanged(final int state) {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStateChangedInternal(state);
            }
        });
    }

    @Override
    public void start() {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                startInternal();
            }
        });
    }

    @Override
    public void stop() {
        if(handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopInternal();
            }
        });
    }

}
