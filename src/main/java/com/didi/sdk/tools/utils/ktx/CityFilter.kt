package com.didi.sdk.tools.utils.ktx

import com.sdk.poibase.model.city.RpcCity

/** The cities a POI page offers: those with an id and a name. */
fun cityFilter(): (RpcCity) -> Boolean = { it.cityId > 0 && !it.name.isNullOrEmpty() }
