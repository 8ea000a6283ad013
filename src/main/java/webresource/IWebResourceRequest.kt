package webresource

/** The page request and response types, under the names the resource handlers use. */
typealias IWebResourceRequest = hybrid.common.WebRequest
typealias IWebResourceResponse = hybrid.common.ResourceResponse
