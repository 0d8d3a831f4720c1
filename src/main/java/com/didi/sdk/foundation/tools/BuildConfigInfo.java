/*
 * Fixed build settings: a debug switch, the application id, the build type, and channel and flavor
 * codes.
 */
package com.didi.sdk.foundation.tools;

/**
 * Follow Android code conventions
 * Constant values are defined in all capital letters, with underscores separating the words.
 */
public final class BuildConfigInfo {
	/**
	 * These are compile-time constants, inlined into code that reads them, so changing one means
	 * rebuilding that code.
	 */
	public static final boolean IS_DEBUG = false;

	public static final String APPLICATION_ID = "com.didi.sdk.foundation.tools";
	
	public static final String BUILD_TYPE = "release";
	
	public static final String CHANNEL_CODE = "kf";
	
	public static final String FLAVOR_CODE = "hh";
}
