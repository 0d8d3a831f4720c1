/*
 * Collects the method names of the remote API calls the tracker makes as interface constants,
 * which are implicitly public static final, so any class can use them without implementing the
 * interface. The calls cover rule lookup, journey start and end, heartbeats, risk, collision and
 * sudden-event reports, distraction start, end and exemption, and driver info. The string value,
 * not the constant name, is what identifies a call.
 */
package app.tracker;

/**
 * API接口名称
 */
public interface ApiEndpoints {
    String GET_RULE_INFO = "pf.dss.getRuleInfo";                                // 获取规则信息
    String START_JOURNEY = "pf.dss.startJourney";                               // 开始旅程
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";                  // 上报风险行为
    String HEARTBEAT = "pf.dss.heatbeat";                                       // 心跳
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";                      // 心跳（含IMU数据）
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";                    // 上报驾驶风险
    String REPORT_COLLISION = "pf.dss.reportCollision";                         // 上报碰撞事件
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";                      // 上报突发情况
    String END_JOURNEY = "pf.dss.endJourney";                                   // 结束旅程
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";                          // 上传风险信息
    /**
     * These two use the lj.dss.d prefix and the next two use dss.xuanwu.b, unlike the pf.dss group
     * above.
     */
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";                  // 上报颠簸预警
    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation"; // 根据位置获取驾驶预警数据
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";                     // 分心驾驶豁免
    String START_DISTRACTION = "pf.dss.startDistraction";                       // 开始分心驾驶
    String END_DISTRACTION = "pf.dss.endDistraction";                           // 结束分心驾驶
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";                      // 上报司机信息
    String KOP_TIME = "kop.time";
}
