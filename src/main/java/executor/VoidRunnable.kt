/*
 * Runnable subtype that declares no members beyond run, returning nothing.
 */
package executor

interface VoidRunnable : Runnable
