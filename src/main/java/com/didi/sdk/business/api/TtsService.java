/*
 * Plays one voice clip at a time: the bytes are written to a file in the cache directory, which
 * MediaPlayer then plays. play, cancel and onEnd are synchronized on the singleton, and all of
 * them lead to finish. finish releases the player, deletes the file and tells the listener.
 * current is the only shared state, and a player callback for a clip that is no longer current is
 * ignored.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plays voice clips one at a time. A clip of lower priority than the one playing is refused
 * (returns -1); an equal or higher one stops the playing clip, whose listener hears it did not
 * complete. Each accepted clip gets a task id that {@link #cancel(int)} takes.
 */
public final class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    /**
     * Starts at 1 and grows by one for each clip that gets past the priority check, so -1 never
     * clashes with a real id. The id is taken before the file is written, so a clip that fails to
     * cache still uses up its id.
     */
    private int nextId = 1;
    /**
     * The clip playing now, or null. It is guarded by the instance lock; finish takes no lock
     * itself and is only called from synchronized methods.
     */
    private Clip current;

    private TtsService() {
    }

    public static TtsService getInstance() {
        return INSTANCE;
    }

    private static final class Clip {
        final int id;
        final int priority;
        final TtsPlayback.Listener listener;
        final File file;
        MediaPlayer player;

        Clip(int id, int priority, TtsPlayback.Listener listener, File file) {
            this.id = id;
            this.priority = priority;
            this.listener = listener;
            this.file = file;
        }
    }

    /** The task id of the clip, or -1 when it is refused or cannot be played. */
    public synchronized int play(byte[] voiceData, @TtsPlayback.Priority int priority,
                                 TtsPlayback.Listener listener, String msgId, String extInfo) {
        final Context ctx = BusinessContext.getInstance().getAppContext();
        if (ctx == null || voiceData == null || voiceData.length == 0) {
            return -1;
        }
        // A lower priority is refused while another clip plays: with the current clip at 2, a new
        // clip at 1 gives -1, and a new clip at 2 or 3 goes on.
        if (current != null && priority < current.priority) {
            return -1;
        }
        if (current != null) {
            finish(current, false);
        }
        final int id = nextId++;
        final File file = new File(ctx.getCacheDir(), "tts_" + id + ".audio");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(voiceData);
        } catch (IOException e) {
            Logger.getInstance().error("TtsService", "cannot cache voice " + msgId, e);
            return -1;
        }
        final Clip clip = new Clip(id, priority, listener, file);
        // current is set before the player exists, so the finish in the catch below sees this clip
        // as current and clears it.
        current = clip;
        try {
            final MediaPlayer player = new MediaPlayer();
            clip.player = player;
            player.setDataSource(file.getAbsolutePath());
            // The callbacks go through onEnd, which checks the clip is still current, so a late
            // callback from a replaced or cancelled clip does nothing.
            player.setOnCompletionListener(mp -> onEnd(clip, true));
            player.setOnErrorListener((mp, what, extra) -> {
                onEnd(clip, false);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Logger.getInstance().error("TtsService", "cannot play voice " + msgId, e);
            finish(clip, false);
            return -1;
        }
        return id;
    }

    /** Stops the clip of this task id if it is playing; its listener hears it did not complete. */
    public synchronized void cancel(int taskId) {
        if (current != null && current.id == taskId) {
            finish(current, false);
        }
    }

    private synchronized void onEnd(Clip clip, boolean completed) {
        if (current == clip) {
            finish(clip, completed);
        }
    }

    /**
     * Clears current only when it is this clip, so finishing an older clip cannot drop a newer
     * one.
     */
    private void finish(Clip clip, boolean completed) {
        if (current == clip) {
            current = null;
        }
        if (clip.player != null) {
            try {
                clip.player.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            clip.player = null;
        }
        //noinspection ResultOfMethodCallIgnored
        clip.file.delete();
        if (clip.listener != null) {
            clip.listener.onFinish(clip.id, completed);
        }
    }
}
