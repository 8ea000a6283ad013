/*
 * Receiver for each log message that the login manager passes on.
 */
package com.didi.thirdpartylogin.base;

/**
 * log 处理
 */
public interface ThirdPartyLoginLogListener {
    void log(String message);
}
