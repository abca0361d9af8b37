/*
 * Two values for a resource's process type, held by TResInfo.
 */
package com.ixlevia.model;

public enum EResProcessType {
	ORIGIN,
	OTHER,
}
