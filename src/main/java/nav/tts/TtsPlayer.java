/*
 * Sends text to the text-to-speech provider held by NavTtsManager. Plain playback is dropped while
 * the voice manager is active and the shield switch is on. Otherwise, text that starts with the
 * prefix goes to the navigation voice channel with the prefix removed, and all other text goes to
 * the ordinary voice channel. The callback variants always use the navigation channel and skip
 * both the shield check and the prefix handling.
 */
package nav.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import voice.NavVoice;

import com.didi.map.sdk.assistant.business.VoiceManager;

import broadcast.NavTtsManager;
import broadcast.NavTtsProvider;

import app.nav.utils.NavSwitches;
import app.nav.utils.Logger2;

public class TtsPlayer {

    public static final String TAG = "TtsPlayer";

    public static final String NAV_PREFIX = "#";

    public static void playText(String text) {
        playBroadcast(new NavVoice(text));
    }

    public static void playBroadcast(@NonNull NavVoice naviVoice) {
        if (VoiceManager.getInstance().isActive() && NavSwitches.isShielded()) {
            Logger2.info(TAG, "onVoiceBroadcast:Shield:" + naviVoice);
            return;
        }
        // Text with the prefix is routed to the navigation voice channel without the prefix.
        if (!TextUtils.isEmpty(naviVoice.text) && naviVoice.text.startsWith(NAV_PREFIX)) {
            // This changes the caller's NavVoice in place. For example, "#Turn left" becomes "Turn
            // left" and is passed on as that.
            naviVoice.setText(naviVoice.text.substring(NAV_PREFIX.length()));
            Logger2.info(TAG, "onVoiceBroadcast-to-onNaviVoiceBroadcast:" + naviVoice.text);
            NavTtsManager.getInstance().getProvider().playNaviVoice(naviVoice, null);
            return;
        }
        NavTtsManager.getInstance().getProvider().playVoice(naviVoice, null);
    }

    public static void playTextWithCallback(String text, TtsCallback callback) {
        playBroadcastWithCallback(new NavVoice(text), callback);
    }

    public static void playBroadcastWithCallback(@NonNull NavVoice naviVoice, TtsCallback callback) {
        NavTtsManager.getInstance().getProvider().playNaviVoice(naviVoice, callback);
    }

    /**
     * Only this method checks for a null provider; the play methods call the provider directly.
     */
    public static void removeHighPriorityTts() {
        NavTtsProvider provider = NavTtsManager.getInstance().getProvider();
        if (provider == null) {
            Logger2.error(TAG, "removeNavHighPriorityTts error for navTtsBroadcastProvider is null");
            return;
        }
        Logger2.info(TAG, "removeNavHighPriorityTts");
        provider.removeHighPriorityTts();
    }
}
