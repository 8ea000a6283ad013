/*
 * Declares an empty nested Provider interface with no members.
 */
package com.didi.sdk.business.api

/**
 * 具名弹窗提供者
 */
class DialogProviderRegistry {

    interface Provider
}
