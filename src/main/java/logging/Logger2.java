package logging;

/**
 * The formatting methods take a format string plus arguments; error and fatal instead take a
 * message and a throwable, with no argument list.
 */
public interface Logger2 {
  /**
   * Print debugging messages.
   * @param format format string
   * @param args Object...
   */
  void debug(String format, Object... args);


  /**
   * Print informative messages.
   * @param format format string
   * @param args Object...
   */
  void info(String format, Object... args);

  /**
   * Print warning messages.
   * @param format format string
   * @param args Object...
   */
  void warn(String format, Object... args);

  /**
   * Print error messages.
   * @param message format string
   * @param throwable an exception
   */
  void error(String message, Throwable throwable);

  /**
   * Print fatal messages.
   * @param message format string
   * @param throwable an exception
   */
  void fatal(String message, Throwable throwable);

  /**
   * Print verbose messages.
   * @param format format string
   * @param args Object...
   */
  void verbose(String format, Object... args);

}
