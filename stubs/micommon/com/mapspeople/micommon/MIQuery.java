// Stand-in for the native micommon location library: a free-text query.
package com.mapspeople.micommon;

public class MIQuery {
    public String text;
}
