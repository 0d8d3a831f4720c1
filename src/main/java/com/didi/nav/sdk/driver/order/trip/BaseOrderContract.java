/*
 * Groups the contracts for an order or trip navigation screen as nested types, and holds no state
 * or behaviour of its own. NavOrderView is the screen's view and takes a NaviView mode.
 * NaviStateListener receives traffic, progress, distance and route events. RouteRequester requests
 * a route and reports back through a NavigationManager.NavigationStateListener; RouteRequesterImpl
 * in this package implements it by delegating to NavigationManager.
 */
package com.didi.nav.sdk.driver.order.trip;

import navigation.TrafficForPushListener;

import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.nav.sdk.NavSdkContract;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;
import com.didi.nav.sdk.common.navigation.NavigationManager;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didi.navi.outer.json.DriverRouteParamReq;

import java.util.List;

import app.nav.utils.MapEventListener;

public class BaseOrderContract {

    /**
     * Implementers must also satisfy base.Bindable<T> and contract.NavContract.Callback, whose
     * members are added to the ones declared here.
     */
    public interface NavOrderView<T> extends base.Bindable<T>, contract.NavContract.Callback {

        void setOrderTitle(String title);

        void setStatusText(String text);

        void clearOrder();

        boolean isNavigating();

        /**
         * The mode is set as a NaviView, while getViewMode below returns an int.
         */
        void setViewMode(NaviView viewMode);

        /**
         * get current mode
         *
         * @return the current mode
         */
        int getViewMode();

        DiDiNavigationContract.DiDiNavigationCallback getNavigationDelegate();

        /**
         * get content container
         *
         * @return the container
         */
        ViewGroup getContainer();

        /**
         * get view navigation container
         *
         * @return the navi container
         */
        ViewGroup getBottomContainer();

        /**
         * get navi delegate
         *
         * @return the delegate
         */
        DiDiNavigationContract.DiDiNavigationCallback getNavigationCallback();

        int getRouteCount();

        /**
         * Restates getMainView from a super-interface with the return type
         * NavSdkContract.MainView, which Java allows as a covariant return.
         */
        @Override
        NavSdkContract.MainView getMainView();

        NavTouchToCloseView.TouchCloseCallback getCloseView();

        void hideView();

        void setRouteVisible(boolean visible);

        void setFullScreen(boolean isFullScreen);

        void setOrderState(boolean position, int text);

        void onStart();

        void stop();

        int getHeight();

        void setMapListener(MapEventListener.MapLayerCallback delegate);
    }

    /**
     * The two modes setViewMode accepts; a switch over this enum has only LIGHT and FULL to cover.
     */
    public enum NaviView {
        LIGHT,
        FULL,
    }


    public interface NaviStateListener {

        void onTrafficStateChanged(int state);

        void onProgressChanged(int progress);

        void onDistanceChanged(int distance);

        void onRouteReady();

        void onRouteCleared();

        /**
         * The listener is supplied from outside through this setter, not fixed when the object is
         * built.
         */
        void setTrafficForPushListener(TrafficForPushListener listener);

        boolean isTrafficEnabled();

    }

    /**
     * requestRoute takes start and end points, a list of waypoints and a listener that receives
     * the resulting navigation state.
     */
    public interface RouteRequester {
        void requestRoute(NaviPoi startPoint, NaviPoi endPoint, List<DriverRouteParamReq.WayPoint> waypoint,
                          NavigationManager.NavigationStateListener listener);

    }

}
