package app.route;

import navigation.LaneSegment;
import navigation.RoadSegment;

/** 导航视图状态：路段、转向信息。 */
public class NavViewState {
    /** 是否已就绪 */
    public boolean isReady;
    /** 当前路段信息 */
    public RoadSegment roadSegment;
    /** 车道/转向引导 */
    public LaneSegment guideInfo;
}
