package request

/** The image request builder, under the name the request handlers use. */
typealias GlideRequests = zenvoro.RequestBuilder
