/*
 * Single-method callback that TtsPlayer passes to the navigation voice provider along with a
 * broadcast.
 */
package nav.tts;

public interface TtsCallback {

    void onDone();
}
