/*
 * Fallback Logger2 that LoggerManager builds when no factory is set or the factory returns null.
 * It stores its tag and runs String.format on the debug, info, warn and verbose arguments, so "%d"
 * with a String argument throws IllegalFormatConversionException from the call.
 */
package logimpl;

import logging.Logger2;

public class DefaultLogger implements Logger2 {

  public String tag;

  public DefaultLogger(String tag) {
    this.tag = tag;
  }

  @Override
  public void debug(String format, Object... args) {
    format = String.format(format, args);
  }

  @Override
  public void info(String format, Object... args) {
    format = String.format(format, args);
  }

  @Override
  public void warn(String format, Object... args) {
    format = String.format(format, args);
  }

  @Override
  public void error(String message, Throwable throwable) {
  }

  @Override
  public void fatal(String message, Throwable throwable) {
  }

  @Override
  public void verbose(String format, Object... args) {
    format = String.format(format, args);
  }

}
