/*
 * Holds one guided route: maneuver text constants, route totals, road, crossing, turn and point
 * lists, three NavItem lists, label strings and a RoutePlan. Equality covers the guide mode, type,
 * sequence, five strings and the contents of two item lists, so two guides with different
 * distances or road lists can still compare equal. setGuideMode keeps tollText in step with the
 * mode; the other fields are public and set directly.
 */
package app.navigation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import app.route.Road;
import app.route.RoutePlan;
import app.route.RoutePoint;
import app.route.TurnInfo;

public class RouteGuide extends QualaRa {
    public static final String GO_STRAIGHT = "直行";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String TURN_SLIGHT_RIGHT = "偏右转";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_SLIGHT_LEFT = "偏左转";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String U_TURN_LEFT = "左转调头";
    public static final String KEEP_RIGHT = "靠右";
    public static final String KEEP_LEFT = "靠左";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String DRIVE_FRONT_RIGHT = "向右前方行驶";
    public static final String DRIVE_FRONT_LEFT = "向左前方行驶";
    public static final String DRIVE_REAR_RIGHT = "向右后方行驶";
    public static final String DRIVE_REAR_LEFT = "向左后方行驶";
    public static final String VIA_POINT = "途经点";
    public static final String START_POINT = "起点";
    public static final String END_POINT = "终点";
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public int type;
    public String routeId;
    public int totalDistance;
    public int ttlMinutes;
    public String name_;
    public ArrayList<Road> roads;
    public ArrayList<RoutePoint> crossings;
    public ArrayList<TurnInfo> turns;
    public ArrayList<RoutePoint> points;
    public ArrayList<NavItem> allItems;
    public ArrayList<NavItem> pathItems;
    public ArrayList<NavItem> navItems;
    /**
     * Starts at 0, which setGuideMode maps to an empty tollText; assigning the field directly
     * skips that and leaves tollText as it was.
     */
    public int guideMode = 0;
    public String tollText = "";
    public String startLabel = "";
    public boolean tollEnabled = false;
    public String endLabel = "";
    public String viaLabel = "";
    public String roadSign = "";
    public RoutePlan route;

    @Override // StreamSerializable
    public void readFrom(DataInputStream dataInputStream) throws Exception {
    }

    @Override // StreamSerializable
    public void writeTo(DataOutputStream dataOutputStream) throws Exception {
    }

    /**
     * Compares field by field rather than by identity; description, priority, routeId, totals,
     * road lists and pathItems are ignored. equals is called on the other guide's strings, so
     * those must be non-null, which the "" defaults ensure unless a setter or assignment stores
     * null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof RouteGuide)) {
            RouteGuide other = (RouteGuide) obj;
            if (other.guideMode == this.guideMode && other.type == this.type && other.sequence == this.sequence && other.roadSign.equals(this.roadSign) && other.startLabel.equals(this.startLabel) && other.viaLabel.equals(this.viaLabel) && other.endLabel.equals(this.endLabel) && other.name.equals(this.name)) {
                ArrayList<NavItem> arrayList = other.navItems;
                // An item list is compared only when both guides have one; if either side is null
                // the list is skipped, so a guide with null navItems matches one with three items
                // as long as the other checks pass.
                if (!(arrayList == null || this.navItems == null)) {
                    if (arrayList.size() != this.navItems.size()) {
                        return false;
                    }
                    for (int i = 0; i < other.navItems.size(); i++) {
                        NavItem navItem = other.navItems.get(i);
                        NavItem navItem2 = this.navItems.get(i);
                        // Two nulls at the same index count as equal, a null against an item
                        // fails, and two items must have equal keys and also pass NavItem's
                        // equals.
                        if ((navItem != null || navItem2 != null) && (navItem == null || navItem2 == null || !navItem.key.equals(navItem2.key) || !navItem.equals(navItem2))) {
                            return false;
                        }
                    }
                }
                // Applies the same rules to allItems.
                ArrayList<NavItem> arrayList2 = other.allItems;
                if (!(arrayList2 == null || this.allItems == null)) {
                    if (arrayList2.size() != this.allItems.size()) {
                        return false;
                    }
                    for (int i2 = 0; i2 < other.allItems.size(); i2++) {
                        NavItem navItem3 = other.allItems.get(i2);
                        NavItem navItem4 = this.allItems.get(i2);
                        if ((navItem3 != null || navItem4 != null) && (navItem3 == null || navItem4 == null || !navItem3.key.equals(navItem4.key) || !navItem3.equals(navItem4))) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        // Reached for null or non-RouteGuide arguments; QualaRa does not override equals, so this
        // is the Object identity test, which is false for every such argument.
        return super.equals(obj);
    }

    /**
     * Mode 1 sets the whole-route toll text, mode 2 the partial-route toll text, and any other
     * value, including 0 and negatives, clears it; guideMode keeps the raw value either way, and
     * tollEnabled is left unchanged.
     */
    public void setGuideMode(int i) {
        this.guideMode = i;
        if (i == 1) {
            this.tollText = "全路段收费";
        } else if (i == 2) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }
    }

    public RoutePlan getRoute() {
        return this.route;
    }

    public void setRoute(RoutePlan route) {
        this.route = route;
    }

    public void readRoutes(DataInputStream dataInputStream) throws Exception {

    }
}
