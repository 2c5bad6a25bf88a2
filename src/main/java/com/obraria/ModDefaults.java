/*
 * Constants naming the mod and its version, plus a WILDCARD value.
 */
package com.obraria;

public class ModDefaults {

	public static final String MODID = "ObraRia";
	public static final String VERSION = "@VERSION@";
	public static final String NAME = "Custom Pets";
	public static final int WILDCARD = 32767;
}
