/*
 * Asks TagNames for a log tag when the class loads, keeping nothing, and declares a nested
 * FilenameFilter type.
 */
package com.oblevex.justinmobile.obscured;

import java.io.File;
import java.io.FilenameFilter;

public class TagInit {
 static {
  TagNames.tagFor(TagInit.class);
 }

 final class NameFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String filename) {
   throw null;
  }
 }
}
