package app.identity.settings;

/**
 * The settings an id-card reader is created with.
 */
public class ReaderSettings {
}
