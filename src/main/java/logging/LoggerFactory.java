package logging;

/**
 * Callback interface provided by the client to construct
 * instances of Logger2 interface.
 */
@FunctionalInterface
public interface LoggerFactory {
  /**
   * 创建日志实例
   * @param tag 日志实例的名称.
   * @return a delegate implementation for Logger2 interface.
   */
  Logger2 createLogger(String tag);
}
