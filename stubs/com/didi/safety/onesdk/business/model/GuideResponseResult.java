// Stand-in for the safety (face-verify) SDK's guide answer; the app's guide config and view only
// name its card and view colour types.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    public static class Card {
    }

    public static class ViewColor {
    }
}
