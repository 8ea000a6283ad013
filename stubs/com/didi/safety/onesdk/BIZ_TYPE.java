// Stand-in for the safety (face-verify) SDK's business type; the app's guide config only names it.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
}
