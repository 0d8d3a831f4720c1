package broadcast;

import com.didi.sdk.foundation.tts.queue.Priority;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import nav.tts.TtsCallback;
import tts.TtsHelper;
import tts.TtsListener;
import voice.NavVoice;

/**
 * Speaks navigation prompts through the app's TTS queue: navigation prompts at NAVI priority,
 * plain ones as push messages; removeHighPriorityTts drops the navigation prompts still queued or
 * playing. The callback hears when a prompt was spoken.
 */
public final class NavTtsQueueProvider implements NavTtsProvider {
    private final Set<Integer> naviTaskIds = ConcurrentHashMap.newKeySet();

    @Override
    public void playNaviVoice(NavVoice voice, TtsCallback callback) {
        final int[] id = new int[1];
        id[0] = TtsHelper.playNavi(voice.text, listener(callback, () -> naviTaskIds.remove(id[0])));
        if (id[0] != TtsHelper.NO_TASK_ID) {
            naviTaskIds.add(id[0]);
        }
    }

    @Override
    public void playVoice(NavVoice voice, TtsCallback callback) {
        TtsHelper.enqueue(voice.text, Priority.PUSH_MSG, listener(callback, () -> { }));
    }

    @Override
    public void removeHighPriorityTts() {
        for (Integer id : naviTaskIds) {
            naviTaskIds.remove(id);
            TtsHelper.stopTask(id);
        }
    }

    private static TtsListener listener(final TtsCallback callback, final Runnable onEnd) {
        return new TtsListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDone() {
                onEnd.run();
                if (callback != null) {
                    callback.onDone();
                }
            }

            @Override
            public void onError() {
                onEnd.run();
            }
        };
    }
}
