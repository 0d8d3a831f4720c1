package app.scheduling

internal typealias StealingMode = Int

internal const val BUFFER_CAPACITY_BASE: Int = 7
internal const val BUFFER_CAPACITY: Int = 1 shl BUFFER_CAPACITY_BASE // 128
/**
 * Capacity is a power of two, so index AND MASK wraps indices cheaply; e.g. 130 and 127 gives 2.
 */
internal const val MASK: Int = BUFFER_CAPACITY - 1

/**
 * Equals STEAL_CPU_ONLY or STEAL_BLOCKING_ONLY (2 | 1), so it matches either task mask.
 */
internal const val STEAL_ANY: StealingMode = 3
internal const val STEAL_CPU_ONLY: StealingMode = 2
internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

internal const val TASK_STOLEN: Long = -1L

internal const val NOTHING_TO_STEAL: Long = -2L

/**
 * Task mode 1 marks a blocking task, which may only be stolen as blocking work;
 * every other task counts as CPU work.
 */
internal val Task.maskForStealingMode: Int
    get() = if (taskContext.taskMode != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY
