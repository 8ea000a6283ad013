package com.didichuxing.dfbasesdk.http;

/**
 * Stand-in for the face/OCR base SDK's access interceptor, named by services' Interception.
 */
public class BizAccessInterceptor {
}
