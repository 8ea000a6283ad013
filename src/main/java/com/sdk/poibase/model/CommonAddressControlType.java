package com.sdk.poibase.model;

/** Whether the POI page shows the common-address (home / company) view. */
public enum CommonAddressControlType {
    SHOW_COMMON_ADDRESS_VIEW, HIDE_COMMON_ADDRESS_VIEW
}
