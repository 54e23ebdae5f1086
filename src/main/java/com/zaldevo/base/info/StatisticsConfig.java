package com.zaldevo.base.info;

import java.util.Collection;

/**
 * Page names tracked by PageStatistics: the same collection as TrackedPages.pageNames.
 */
public class StatisticsConfig {
	public static Collection<String> trackedPages = TrackedPages.pageNames;
}
