package com.quadarix.livesdk;

/** A topic of live data: dataset/venue/building/floor/room/location/domain type. */
public interface MPLiveTopic {
    String topicString();

    boolean matchesCriteria(MPLiveTopic topic);

    boolean isMultiLevelWildcard();

    String getDomainType();
}
