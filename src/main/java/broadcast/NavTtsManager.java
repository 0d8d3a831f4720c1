/*
 * A process-wide holder of the current prompt provider, created eagerly. The volatile field lets a
 * provider set on one thread be seen by readers on another, and setting null clears it.
 */
package broadcast;

/** Holds the provider that speaks navigation prompts; null until the TTS part sets one. */
public final class NavTtsManager {
    private static final NavTtsManager INSTANCE = new NavTtsManager();

    private volatile NavTtsProvider provider;

    private NavTtsManager() {
    }

    public static NavTtsManager getInstance() {
        return INSTANCE;
    }

    public NavTtsProvider getProvider() {
        return provider;
    }

    public void setProvider(NavTtsProvider provider) {
        this.provider = provider;
    }
}
