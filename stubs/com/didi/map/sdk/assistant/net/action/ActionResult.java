package com.didi.map.sdk.assistant.net.action;

/** Stand-in for the voice-assistant SDK's action answer: the action to take and its object. */
public class ActionResult {
    public String action;
    public String target;
}
