/*
 * An eager singleton whose Manager keeps no state of its own: getTask reads the current task from
 * the OrderCenter's TaskManager on every call.
 */
package orderservice;

import ordercenter.OrderCenter;

/** The order service: its manager gives the order now served, from the order center. */
public final class DownloadTask {
    private static final DownloadTask INSTANCE = new DownloadTask();

    private final Manager manager = new Manager();

    private DownloadTask() {
    }

    public static DownloadTask getInstance() {
        return INSTANCE;
    }

    public Manager getManager() {
        return manager;
    }

    public static final class Manager {
        /** The order now served, null when the driver serves none. */
        public ordermodel.DownloadTask getTask() {
            // The slot holds an ordertask.DownloadTask, which is returned here as its ordermodel
            // supertype.
            return OrderCenter.getInstance().getTaskManager().getCurrentTask();
        }
    }
}
