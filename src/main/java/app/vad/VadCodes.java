/*
 * Holds the integer codes passed to and returned from the VAD engine as plain constants with no
 * behavior. Names are grouped by prefix into param, state and error codes, and every error value
 * is negative.
 */
package app.vad;

/**
 * Numeric parameter and result codes of the VAD engine.
 */
public class VadCodes {

    /**
     * The state and param groups share one number range without overlapping; for example 2 is a
     * param and 3 a state, so a new code must be checked against both groups.
     */
    public static final int stateIdle = 0;
    public static final int stateActive = 1;
    public static final int stateEnd = 3;

    public static final int paramThreshold = 2;
    public static final int paramSilenceMs = 4;
    public static final int paramMode = 5;

    public static final int stateInit = 6;
    public static final int stateSilence = 7;
    public static final int stateSpeechStart = 8;
    public static final int stateSilenceEnd = 9;

    public static final int paramMaxSpeech = 10;
    public static final int paramFrameMs = 11;
    public static final int paramChannels = 12;
    public static final int paramSampleRate = 13;
    public static final int paramGain = 14;
    public static final int paramWindowPad = 15;
    public static final int paramHangover = 16;
    public static final int paramEndPad = 17;

    public static final int stateEndOfSpeech = 18;
    public static final int stateEndFrames = 19;
    public static final int stateInSpeech = 20;

    /**
     * Error codes are negative and all fall between -100 and -120 in this class.
     */
    public static final int errorOverflow = -107;
    public static final int stateSpeechFrames = 21;
    public static final int stateMaxFrames = 22;

    public static final int errorUnknown = -102;
    public static final int errorTimeout = -103;
    public static final int errorUnsupported = -120;

    public static final int errorNotInit = -100;
    public static final int errorNoMemory = -108;
    public static final int errorBadArgument = -118;
    public static final int errorIo = -109;
}
