package com.didi.thirdpartylogin.base.model;

/**
 * A third-party login's answer beyond the open id: the provider's raw response.
 */
public class ThirdPartyLoginResp {
}
