package com.didi.sdk.business.api;

/** A helper the host hands to the permission service, which keeps it for the permission parts. */
public interface PermissionHelper {
}
