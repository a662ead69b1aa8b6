// Stand-in for the native micommon location library: a named group of locations.
package com.mapspeople.micommon;

public class MIGroup {
}
