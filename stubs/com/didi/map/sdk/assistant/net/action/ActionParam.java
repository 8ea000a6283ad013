package com.didi.map.sdk.assistant.net.action;

import com.didi.map.sdk.assistant.net.CommonParam;

/** Stand-in for the voice-assistant SDK's action request: what the driver said, and its parse. */
public class ActionParam extends CommonParam {
    public String rawText;
    public String nlpRes;
}
