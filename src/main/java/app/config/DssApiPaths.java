/*
 * Holds the dotted method names used for API requests as string constants. Interface fields are
 * implicitly public static final, so any class can refer to them without implementing the
 * interface. Because they are compile-time constants, Java copies their values into calling
 * classes at compile time, so changing a value also needs those callers recompiled.
 */
package app.config;

public interface DssApiPaths {

    public static final String API_PF_DSS_START_JOURNEY = "pf.dss.startJourney";
    public static final String API_PF_DSS_END_JOURNEY = "pf.dss.endJourney";
    public static final String API_PF_DSS_START_DISTRACTION = "pf.dss.startDistraction";
    public static final String API_PF_DSS_END_DISTRACTION = "pf.dss.endDistraction";
    public static final String API_PF_DSS_REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    public static final String API_PF_DSS_UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    public static final String API_PF_DSS_COLLISION_REPORT = "pf.dss.reportCollision";
    public static final String API_PF_DSS_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    /**
     * These two names use a different prefix from the pf.dss group above.
     */
    public static final String API_PF_DSS_REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
    public static final String API_PF_DSS_GET_DRIVING_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    public static final String API_PF_DSS_REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    public static final String API_DD_DSS_REPORT_RIVSK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    public static final String API_KOP_TIME = "kop.time";
    public static final String API_PF_DSS_HEATBEAT = "pf.dss.heatbeat";
    public static final String API_PF_DSS_HEATBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    /**
     * The lj.dss.d names form their own group.
     */
    public static final String API_LJ_DSS_DTYPE_RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    public static final String API_LJ_DSS_DTYPE_RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    public static final String API_PF_DSS_GET_RULE_INFO = "pf.dss.getRuleInfo";
    public static final String API_PF_DSS_DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

}
