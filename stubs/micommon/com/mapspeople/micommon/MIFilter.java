// Stand-in for the native micommon location library: the criteria that locations must match.
package com.mapspeople.micommon;

import java.util.List;

public class MIFilter {
    public Integer floorIndex;
    public List<String> categories;
    public List<String> parents;
}
