/*
 * Resource sources; TResInfo decodes icons only for ASSET and RES.
 */
package com.ixlevia.model;

public enum EResType {
	RES,
	ASSET,
	LOCAL,
	NETWORK,	
}
