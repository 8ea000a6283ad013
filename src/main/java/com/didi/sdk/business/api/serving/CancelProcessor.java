package com.didi.sdk.business.api.serving;

/**
 * The serving module's order-cancel processing, handed out by ServingController.
 */
public interface CancelProcessor {
}
