// Stand-in for the navigation SDK's route planner (com.didi.hawiinav.v2.request.planner.INaviPlanner).
package com.didi.hawiinav.v2.request.planner;

public interface INaviPlanner {
    void cancel();

    void execute();
}
