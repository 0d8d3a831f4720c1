package com.facebook.react.turbomodule.core.interfaces

/** All {@link NativeModule}s that use the TurboModules system must implement this interface. */
public interface TurboModule {
  /** Initialize the NativeModule. */
  fun initialize()

  /**
   * This method is called on every NativeModule when the host (Activity/Service) that uses the
   * current ReactContext is destroyed. The TurboModule system invoked this method at an unspecified
   * time, depending on the ModuleRegistry's policy, and depending on the user's implementation of
   * the invalidate method. The user implements their invalidate method to control when it's safe to
   * destroy the TurboModule's (such as potential certain classes at that time).
   */
  fun invalidate()
}
