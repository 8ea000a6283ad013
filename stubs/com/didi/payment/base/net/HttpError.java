package com.didi.payment.base.net;

/**
 * Stand-in for the payment SDK's HTTP error (com.didi.payment.base.net), which Maven Central does
 * not serve. The app names it only as a type (app.http.HttpCallback), so it carries nothing.
 */
public class HttpError {
}
