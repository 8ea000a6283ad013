package com.didichuxing.apollo.sdk.log;

/** Stand-in for the Apollo toggle SDK's log hook: receives the logs of toggle reads. */
public interface ILogDelegate {

    void saveLog(ApolloLog log);

    void saveErrorLog(ApolloErrorLog log);
}
