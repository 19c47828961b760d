/*
 * Theme colour strings; each is empty when the "theme" object lacks the key.
 */
package com.appyet.metadata;

public class MetadataTheme {
	public String ActionBarBgColor;
	public String PrimaryBgColor;
}
