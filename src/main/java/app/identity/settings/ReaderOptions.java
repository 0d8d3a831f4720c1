package app.identity.settings;

/**
 * The options of one id-card read.
 */
public class ReaderOptions {
}
