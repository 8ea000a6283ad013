package com.peltelin.driver.order_serving.serving.model;

/**
 * Late-arrival rule of an order, as the serving answer carries it.
 */
public class OrderLateControl {
}
