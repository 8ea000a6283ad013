package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

/** Stand-in for the Apollo toggle SDK's JSON view of an experiment ({"name": .., "params": {..}}). */
public interface IJson {

    JSONObject toJson();
}
