/*
 * A serializable answer holding an error number and a list of common address entries.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's common addresses. */
public class RpcCommon implements Serializable {
    public int errno;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
