package com.didichuxing.security.ocr.doorgod.model;

/**
 * The result of analysing a vehicle identification number.
 */
public class VinAnalysisRespResult {
}
