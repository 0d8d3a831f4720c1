/*
 * Checks LoggerManager.getLogger. A set factory's logger is returned as is, and when the factory
 * returns null a DefaultLogger with the requested tag is used instead. tearDown clears the factory
 * so other tests see the default.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import logimpl.DefaultLogger;

import org.junit.After;
import org.junit.Test;

/** Loggers come from the factory that is set, else from the default one. */
public class LoggerManagerTest {

    @After
    public void tearDown() {
        LoggerManager.setFactory(null);
    }

    @Test
    public void setFactoryServesItsLoggersAndNullFallsBackToTheDefault() {
        Logger2 mine = new DefaultLogger("mine");
        LoggerManager.setFactory(tag -> mine);
        assertSame(mine, LoggerManager.getLogger("t"));
        LoggerManager.setFactory(tag -> null);
        Logger2 fallback = LoggerManager.getLogger("t");
        assertTrue(fallback instanceof DefaultLogger);
        assertEquals("t", ((DefaultLogger) fallback).tag);
    }
}
