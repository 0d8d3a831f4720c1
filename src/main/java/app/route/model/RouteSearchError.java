/*
 * Error record for a route search, tagged with a domain string. Domain names and numeric domain
 * ids are separate constants, and nothing here converts one into the other.
 */
package app.route.model;

public class RouteSearchError {
    public static final String DOMAIN_CAR = "RouteSearchErrorDomainCar";
    public static final String DOMAIN_SCTX = "RouteSearchErrorDomainSCTX";
    public static final String DOMAIN_WALK = "RouteSearchErrorDomainWalk";
    public static final String DOMAIN_YZX = "RouteSearchErrorDomainYZX";

    public static final int DOMAIN_ID_CAR = 1;
    public static final int DOMAIN_ID_SCTX = 2;
    public static final int DOMAIN_ID_WALK = 3;
    public static final int DOMAIN_ID_YZX = 4;

    public static final int ERROR_CODE_SYSTEM = 99999;
    public static final int ERROR_CODE_UNKNOWN = 99998;

    public String domain;
    public int errorType;
    public int errorCode;
    public String detail;

    /**
     * domain and detail start empty rather than null. errorType and errorCode start at 0, which is
     * neither ERROR_CODE_SYSTEM nor ERROR_CODE_UNKNOWN.
     */
    public RouteSearchError() {
        this.domain = "";
        this.detail = "";
    }
}
