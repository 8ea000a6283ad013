package com.didichuxing.foundation.io;

/**
 * Stand-in for the maker's RPC library's raw-text answer reader, named by services' Deserialization.
 */
public class RawStringDeserializer {
}
