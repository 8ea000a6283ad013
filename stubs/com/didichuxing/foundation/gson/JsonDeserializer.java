package com.didichuxing.foundation.gson;

/**
 * Stand-in for the maker's RPC library's JSON answer reader, named by services' Deserialization.
 */
public class JsonDeserializer {
}
