/*
 * Holds a selection clause under construction and its argument list, both starting empty, and
 * renders them as text in toString, where the table entry always prints as null.
 */
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Utility class to aid in creating selection clauses and their arguments.
 */
public class SelectionBuilder {
	private static final Logger logger = LoggerHelper.createLogger(SelectionBuilder.class);

	public StringBuilder selection;
	public ArrayList<String> selectionArgs;

	public SelectionBuilder() {
		new HashMap<String, String>();
		selection = new StringBuilder();
		selectionArgs = new ArrayList<String>();
	}

	@Override
	public final String toString() {
		// Example: with selection "a=?" and args [x], this yields SelectionBuilder[table=null,
		// selection=a=?, selectionArgs=[x]].
		StringBuilder sb = new StringBuilder().append("SelectionBuilder[").append("table=").append((String) null).append(", selection=")
				.append(selection.toString()).append(", selectionArgs=").append(Arrays.toString(selectionArgs.toArray(new String[0]))).append("]");
		return sb.toString();
	}
}
