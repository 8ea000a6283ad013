package client

/** The chained web callback handler, under the name the resource handlers use. */
typealias BaseWebViewClient = bb.BaseWebHandler
