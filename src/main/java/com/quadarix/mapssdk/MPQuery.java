package com.quadarix.mapssdk;

import com.mapspeople.micommon.MIQuery;

/** A free-text location query. */
public class MPQuery {
    public final MIQuery miQuery = new MIQuery();

    public MPQuery() {
    }

    public String toQueryString() {
        return miQuery.text == null ? "" : miQuery.text;
    }

    public static class Builder {
        private final MPQuery query = new MPQuery();

        public MPQuery build() {
            return query;
        }
    }
}
