package cb

import interceptor.Interceptor

/** An interceptor that answers requests from an offline bundle. */
interface OfflineInterceptor : Interceptor
