/*
 * Order contract joining two SDK feature interfaces and adding an integer order code.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.didi.sdk.business.api.ApiFeatures;
import com.didi.sdk.business.api.IMServiceProvider;

public interface IOrder extends IMServiceProvider.IMServiceFeature, ApiFeatures.Provider {
    int getOrderCode();
}
