package com.didi.map.sdk.assistant.net.bubble;

/** One text of the assistant's bubble, as the back end sends it. */
public class TextContent {
    public String text;
}
