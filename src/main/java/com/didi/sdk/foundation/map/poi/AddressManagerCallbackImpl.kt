package com.didi.sdk.foundation.map.poi

/** The address manager's callback handed to the POI page; the page calls none of its members here. */
class AddressManagerCallbackImpl
