// Stand-in for the safety (face-verify) SDK's guide card; the app's guide controller only names it.
package com.didi.safety.onesdk.business;

public class GuideCard {
}
