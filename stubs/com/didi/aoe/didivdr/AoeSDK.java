package com.didi.aoe.didivdr;

/**
 * Stand-in for the on-device inference SDK's entry type (AoE, used by the VDR engine): only the
 * model versions the app names.
 */
public class AoeSDK {

    public enum Version {
        NINTH_MODEL, TENTH_MODEL
    }
}
