package com.didichuxing.security.ocr.doorgod.model;

/**
 * The result of the X1 rule check.
 */
public class X1RuleCheckRespResult {
}
