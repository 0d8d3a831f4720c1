package app.identity.settings;

/**
 * The mode an id-card reader recognizes in.
 */
public class ReaderMode {
}
