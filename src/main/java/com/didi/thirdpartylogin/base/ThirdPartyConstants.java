/*
 * Name strings for three one-key login variants, kept as shared constants.
 */
package com.didi.thirdpartylogin.base;

public class ThirdPartyConstants {

    public static final String oneKeyCl = "oneKeyCL";

    public static final String oneKeyMob = "oneKeyMob";

    public static final String oneKeyAli = "oneKeyAli";

}
