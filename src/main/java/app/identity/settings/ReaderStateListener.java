package app.identity.settings;

/**
 * Told about the state of an id-card reader.
 */
public interface ReaderStateListener {
}
