package com.didi.map.sdk.assistant.net.bubble;

import java.util.List;

/** Stand-in for the voice-assistant SDK's bubble answer: the texts the bubble may show. */
public class BubbleContent {
    public List<TextContent> texts;
}
