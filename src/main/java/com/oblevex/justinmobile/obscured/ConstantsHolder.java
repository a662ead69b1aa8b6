/*
 * Its static initializer compiles a regular expression and creates an Android Time object once,
 * when the class loads.
 */
package com.oblevex.justinmobile.obscured;

import android.text.format.Time;

import java.util.regex.Pattern;

public class ConstantsHolder {
	static {
		Pattern.compile("[^a-z0-9-_]");
		new Time();
	}
}
