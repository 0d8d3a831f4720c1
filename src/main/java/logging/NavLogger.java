package logging;

/**
 * Logger handed on to the navigation engine.
 */
public interface NavLogger {
}
