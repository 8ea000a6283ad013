/*
 * Looks up a named URL through the BusinessApiManager singleton's URL provider and returns it
 * unchanged.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.BusinessApiManager;

public final class ApiUrlHelper {

    public static String resolveUrl(String urlName) {
        return BusinessApiManager.getInstance().getUrlProvider()
            .getUrl(urlName);
    }
}
