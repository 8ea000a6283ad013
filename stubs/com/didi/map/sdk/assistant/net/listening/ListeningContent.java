package com.didi.map.sdk.assistant.net.listening;

import java.util.List;

/** Stand-in for the voice-assistant SDK's listening answer: tips shown while it listens. */
public class ListeningContent {
    public List<String> tips;
}
