package app.scheduling

/** The context a task runs in; taskMode 1 marks blocking work, any other value CPU work. */
class TaskContext(val taskMode: Int)

/** A unit of work for the scheduler's queues, with the context it was submitted in. */
abstract class Task(val taskContext: TaskContext) : Runnable
