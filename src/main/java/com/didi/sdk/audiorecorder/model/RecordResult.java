package com.didi.sdk.audiorecorder.model;

/** The outcome of one recording, handed to yf.AudioRecorder.RecordListener. */
public class RecordResult {
}
