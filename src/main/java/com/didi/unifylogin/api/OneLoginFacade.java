/*
 * Entry point that keeps five module API references in static fields. The static block fills each
 * one through ServiceManager when the class first loads. init replaces all five with the caller's
 * instances and then launches. launch forwards to whatever facade is held, which stays null if the
 * lookup found nothing and init has not run.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

import servicelookup.ServiceManager;

/**
 * Description:SDK对外接口调用
 */
public class OneLoginFacade {

    public static final String TAG = "OneLoginFacade";

    public static ILoginActionApi actionApi;

    public static ILoginStoreApi storeApi;

    public static ILoginFunctionApi functionApi;

    public static ILoginConfigApi configApi;

    public static ILoginFacade facade;

    static {
        actionApi = findApi(ILoginActionApi.class);
        storeApi = findApi(ILoginStoreApi.class);
        functionApi = findApi(ILoginFunctionApi.class);
        configApi = findApi(ILoginConfigApi.class);
        facade = findApi(ILoginFacade.class);
    }

    public static ILoginActionApi getActionApi() {
        return actionApi;
    }

    public static ILoginStoreApi getStoreApi() {
        return storeApi;
    }

    public static ILoginFunctionApi getFunctionApi() {
        return functionApi;
    }

    public static ILoginConfigApi getConfigApi() {
        return configApi;
    }

    public static void launch(@NonNull Context context, @NonNull LoginInitParam initParam) {
        facade.launch(context, initParam);
    }

    /**
     * All five fields are assigned before launching, so the launched flow sees the new APIs. The
     * given facade must not be null, because it is called directly.
     */
    public static void init(@NonNull Context context, @NonNull LoginInitParam initParam, ILoginActionApi actionApi,
                            ILoginStoreApi storeApi, ILoginFunctionApi functionApi,
                            ILoginConfigApi configApi, ILoginFacade facade) {
        OneLoginFacade.actionApi = actionApi;
        OneLoginFacade.storeApi = storeApi;
        OneLoginFacade.functionApi = functionApi;
        OneLoginFacade.configApi = configApi;
        OneLoginFacade.facade = facade;
        facade.launch(context, initParam);
    }


    /**
     * Returns null when ServiceManager has no entry. Otherwise manager.get() is cast to S without
     * a check.
     */
    public static <S> S findApi(Class<S> sClass) {
        ServiceManager manager = ServiceManager.find(sClass);
        if (manager == null) {
            return null;
        }
        return (S) manager.get();
    }
}
