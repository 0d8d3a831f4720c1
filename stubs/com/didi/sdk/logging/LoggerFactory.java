// Stand-in for the outside logging SDK's factory (com.didi.sdk.logging.LoggerFactory): one logger per name and
// module, made on first request and handed out again after.
package com.didi.sdk.logging;

import java.util.HashMap;
import java.util.Map;

import logger.Logger;

public final class LoggerFactory {

    private static final Map<String, Logger> LOGGERS = new HashMap<>();

    private LoggerFactory() {
    }

    public static synchronized Logger getLogger(String name, String module) {
        String key = name + "/" + module;
        Logger logger = LOGGERS.get(key);
        if (logger == null) {
            logger = new Logger(name, module);
            LOGGERS.put(key, logger);
        }
        return logger;
    }
}
