package com.didi.sdk.business.api

/** The app context under the name the home cards use: [AppContextService] holds it. */
typealias ContextApi = AppContextService

/** The business modules' context entry ([Api]) under the name the home cards use. */
typealias AppContextProvider = Api
