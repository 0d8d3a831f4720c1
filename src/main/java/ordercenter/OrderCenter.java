/*
 * An eager singleton that owns one TaskManager. The manager's volatile slot holds the order task
 * now served, so a write on one thread is seen on others.
 */
package ordercenter;

import ordertask.DownloadTask;

/** The orders of the driver: the task manager holds the order task now served (null when none). */
public final class OrderCenter {
    private static final OrderCenter INSTANCE = new OrderCenter();

    private final TaskManager taskManager = new TaskManager();

    private OrderCenter() {
    }

    public static OrderCenter getInstance() {
        return INSTANCE;
    }

    public TaskManager getTaskManager() {
        return taskManager;
    }

    public static final class TaskManager {
        private volatile DownloadTask currentTask;

        public DownloadTask getCurrentTask() {
            return currentTask;
        }

        /**
         * Passing null marks that no order is served; orderservice's Manager reads this same slot.
         */
        public void setCurrentTask(DownloadTask task) {
            currentTask = task;
        }
    }
}
