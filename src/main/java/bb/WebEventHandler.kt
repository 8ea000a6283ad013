package bb

/** The chained web callback handler, under the name the page handlers use. */
typealias WebEventHandler = BaseWebHandler
