package com.didi.sdk.business.core.home.orderboom.model

/**
 * 派单权益列表
 */
class PrivilegeListResponse {

    class PrivilegeGroup {

        /** One privilege: its title, texts ("{...}" parts highlighted) and the page it opens. */
        class PrivilegeItem(
            @JvmField var title: String? = null,
            @JvmField var subtitle: String? = null,
            @JvmField var description: String? = null,
            @JvmField var url: String? = null
        )
    }
}
