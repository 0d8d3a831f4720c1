package logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logimpl.DefaultLogger;

/**
 * 注册一个LoggerFactory，产生{@link Logger2} 的实例.
 * 如果不注册，则默认产生{@link DefaultLogger}.
 */
public final class LoggerManager {
  
  /**
   * Stays null until initLogger or setFactory assigns it; getLogger treats null as a request for
   * the default factory.
   */
  public static LoggerFactory factory;

  /**
   * <p>设置默认的LoggerFactory并返回日志实例</p>
   *
   * @param tag 日志的名称.
   * @return 返回 {@link Logger2} 对象
   */
  @NonNull
  public static Logger2 initLogger(String tag) {
    // This overwrites any factory already registered, so calling initLogger discards one set
    // earlier through setFactory.
    LoggerManager.factory = new LoggerFactory() {
      @Override
      public Logger2 createLogger(String tag) {
        return new DefaultLogger(tag);
      }
    };
    return factory.createLogger(tag);
  }

  /**
   * <p>返回一个日志的实例</p>
   *
   * @param tag 日志的名称.
   * @return 返回 {@link Logger2} 对象.
   */
  @NonNull
  public static Logger2 getLogger(String tag) {
    Logger2 logger = null;
    if (factory != null) {
      logger = factory.createLogger(tag);
    }
    // A factory that returns null also falls through to initLogger, which replaces that factory
    // with the default one for all later calls.
    return logger != null ? logger : initLogger(tag);
  }

  /**
   * <p>通过设置 {@link LoggerFactory}规定日志对象的形式</p>
   * <br/> <b>调用方式</b>:
   * <pre>
   *   LoggerManager.setFactory(new LoggerFactory() {
   *     {@literal @Override}
   *     public Logger2 createLogger(String tag) {
   *       //you can return your implementation of the Logger2 interface
   *       return new DefaultLogger(tag);
   *   }});
   * </pre>
   *
   * @param factory custom logger factory, recommend using lambda statements.
   */
  public static void setFactory(@Nullable LoggerFactory factory) {
    LoggerManager.factory = factory;
  }
}
