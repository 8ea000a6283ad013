package com.didichuxing.apollo.sdk.log;

/** Stand-in for the Apollo toggle SDK's error log: the toggle's name and what went wrong. */
public class ApolloErrorLog {

    private final String toggleName;
    private final String errorMessage;

    public ApolloErrorLog(String toggleName, String errorMessage) {
        this.toggleName = toggleName;
        this.errorMessage = errorMessage;
    }

    public String toggleName() {
        return toggleName;
    }

    public String errorMessage() {
        return errorMessage;
    }
}
