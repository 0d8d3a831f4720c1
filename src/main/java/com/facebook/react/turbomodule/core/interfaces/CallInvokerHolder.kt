package com.facebook.react.turbomodule.core.interfaces

/**
 * C++ class (registered in Java) to intercept Java method registration from Java (ReactNative
 * Android) to C++(jsi).
 */
public interface CallInvokerHolder
