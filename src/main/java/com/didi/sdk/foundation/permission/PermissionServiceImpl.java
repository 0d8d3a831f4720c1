/*
 * Implements the permission service by passing checks, requests and settings navigation to
 * PermissionUtils and by returning one shared model object for each permission type. Alongside
 * that it keeps its own registry of listeners keyed by request code: callers register under a code
 * with addListener, and notifyGranted or notifyDenied later tells every listener under that code
 * about the request. The PermissionHelper is only stored and handed back; no other method here
 * uses it.
 */
package com.didi.sdk.foundation.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.PermissionHelper;
import com.didi.sdk.business.api.PermissionService;
import com.didi.sdk.foundation.permission.model.BluetoothPermissions;
import com.didi.sdk.foundation.permission.model.CalendarPermission;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.NotificationPermissions;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission;
import com.didi.sdk.foundation.permission.model.SdCardPermission;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service provider module which provides permission checks.
 */
@rz.ProvidesService(PermissionService.class)
public class PermissionServiceImpl implements PermissionService {
  /**
   * Null until setHelper is called; read only by getHelper.
   */
  public PermissionHelper helper;
  /**
   * Maps each request code to a concurrent set of listeners. Sets are created lazily by
   * addListener and are never removed, so a code keeps an empty set after its last listener is
   * removed.
   */
  public Map<Integer, Set<Listener>> listenersByCode = new ConcurrentHashMap<>();

  @Override
  public void setHelper(PermissionHelper helper) {
    this.helper = helper;
  }

  @Override
  public void notifyDenied(int requestCode, PermissionService.Request request) {
    // An unknown code or an empty set means no listener is called.
    final Set<Listener> listeners = listenersByCode.get(requestCode);
    if (listeners == null || listeners.isEmpty()) return;

    // The iterator of a ConcurrentHashMap-backed set is weakly consistent, so a listener that
    // removes itself inside onDenied does not cause ConcurrentModificationException.
    for (final Listener listener : listeners) {
      listener.onDenied(request);
    }
  }

  @NonNull
  @Override
  public PermissionService.Location getLocationPermission() {
    // Returns the shared instance, so every call yields the same object.
    return LocationPermission.getInstance();
  }

  @Override
  public void checkPermission(@NonNull PermissionService.Request request, boolean isClick,
                           @Nullable PermissionService.Callback callback) {
    PermissionUtils.checkPermission(request, isClick, callback);
  }

  @NonNull
  @Override
  public PermissionService.PhoneInfo getPhoneInfoPermission() {
    return PhoneInfoPermission.getInstance();
  }

  @Override
  public boolean hasPermission(@NonNull PermissionService.Request request, boolean isDenied) {
    return PermissionUtils.hasPermission(request, isDenied);
  }

  @Override
  public void addListener(int requestCode, PermissionService.Listener listener) {
    // The first addListener for a code, say 5, creates that code's set and stores it; later calls
    // for 5 reuse it.
    Set<Listener> listeners = listenersByCode.get(requestCode);
    if (listeners == null) {
      listeners = Collections
              .newSetFromMap(new ConcurrentHashMap<Listener, Boolean>());
      listenersByCode.put(requestCode, listeners);
    }
    // Adding a listener already in the set leaves one entry, so it is notified once per event.
    listeners.add(listener);
  }

  @NonNull
  @Override
  public PermissionService.SdCard getSdCardPermission() {
    return SdCardPermission.getInstance();
  }

  @Override
  public PermissionHelper getHelper() {
    return this.helper;
  }

  @NonNull
  @Override
  public PermissionService.Notification getNotificationPermission() {
    return NotificationPermissions.getInstance();
  }

  @Override
  public void openSettings(@NonNull Context context, @NonNull String permission) {
    PermissionUtils.openSettings(context, permission);
  }

  @Override
  public void removeListener(int requestCode, PermissionService.Listener listener) {
    Set<Listener> listeners = listenersByCode.get(requestCode);
    // Removing under a code that never had a listener does nothing.
    if (listeners == null) return;

    listeners.remove(listener);
  }

  @Override
  public int requestPermissions(@NonNull PermissionService.Request request,
                          @Nullable PermissionService.Listener listener) {
    // The listener goes only to PermissionUtils and is not added to listenersByCode; the returned
    // int comes straight from PermissionUtils.
    return PermissionUtils.requestPermissions(request, listener);
  }

  @Override
  public void notifyGranted(int requestCode, PermissionService.Request request) {
    // Works like notifyDenied but calls onGranted on each listener under the code.
    final Set<Listener> listeners = listenersByCode.get(requestCode);
    if (listeners == null || listeners.isEmpty()) return;

    for (final Listener listener : listeners) {
      listener.onGranted(request);
    }
  }

  @NonNull
  @Override
  public PermissionService.Bluetooth getBluetoothPermission() {
    return BluetoothPermissions.getInstance();
  }

  @NonNull
  @Override
  public PermissionService.Camera getCameraPermission() {
    return CameraPermission.getInstance();
  }

  @NonNull
  @Override
  public PermissionService.Calendar getCalendarPermission() {
    return CalendarPermission.getInstance();
  }
}
