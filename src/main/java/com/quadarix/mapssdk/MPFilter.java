package com.quadarix.mapssdk;

import com.mapspeople.micommon.MIFilter;

import java.util.List;

/** Which locations a query keeps: by floor, by category, by parent (building or venue). */
public class MPFilter {
    public final MIFilter miFilter = new MIFilter();

    public MPFilter() {
    }

    /** The categories joined by commas, or "" when there are none. */
    public String toQueryString() {
        return miFilter.categories == null ? "" : String.join(",", miFilter.categories);
    }

    public static class Builder {
        private final MPFilter filter = new MPFilter();

        public Builder setFloorIndex(int floorIndex) {
            filter.miFilter.floorIndex = floorIndex;
            return this;
        }

        public Builder setCategories(List<String> categories) {
            filter.miFilter.categories = categories;
            return this;
        }

        public Builder setParents(List<String> parents) {
            filter.miFilter.parents = parents;
            return this;
        }

        public MPFilter build() {
            return filter;
        }
    }
}
