/*
 * Route point with a link label, a lane count starting at zero and four numbered type constants;
 * equality comes from RoutePoint, so neither added field affects it.
 */
package navi.route;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import persistence.Persistable;

public class RouteLink extends RoutePoint implements Persistable {
    public String linkLabel;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public int laneCount = 0;
    
    @Override
    public void readFrom(DataInputStream stream) throws Exception {}
    
    @Override
    public void writeTo(DataOutputStream stream) throws Exception {}
    
}
