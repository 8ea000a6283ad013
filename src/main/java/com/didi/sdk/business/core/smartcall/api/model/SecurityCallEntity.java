package com.didi.sdk.business.core.smartcall.api.model;

/**
 * One security call as the smart-call service hands it to SecurityCallProvider.
 */
public class SecurityCallEntity {
}
