/*
 * Empty final class with no members, state or behavior.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

public final class OrderCacheMarker {
}
