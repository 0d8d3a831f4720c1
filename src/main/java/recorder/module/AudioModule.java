/*
 * Groups small role interfaces that a module may implement in any mix: a lifecycle with a started
 * query, error reporting through RecordModuleContract's listener, and hearing a module's start and
 * stop.
 */
package recorder.module;

/** The roles an audio module plays. */
public interface AudioModule {

    /** A module that can be started and stopped. */
    interface Startable {
        void start();

        void stop();

        boolean isStarted();
    }

    /** A module that reports errors to a listener. */
    interface ErrorReporting {
        void setErrorListener(RecordModuleContract.ErrorListener listener);
    }

    /** Hears a module's start and stop. */
    interface ModuleListener {
        void onModuleStart();

        void onModuleStop();
    }
}
