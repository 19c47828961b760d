/*
 * Each field is null when the module's "twitter" object lacks that key.
 */
package com.appyet.metadata;

public class MetadataModuleTwitter {
	public String ConsumerKey;
	public String ConsumerSecret;
	public String TimelineType;
	public String TimelineTypeValue1;
	public String TimelineTypeValue2;
}
