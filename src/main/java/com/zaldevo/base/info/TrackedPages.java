package com.zaldevo.base.info;

import java.util.Collection;
import java.util.HashSet;

/**
 * Simple class names of the pages whose visits PageTracker reports. No page is listed.
 */
public class TrackedPages {
	public static Collection<String> pageNames = new HashSet<String>();
}
