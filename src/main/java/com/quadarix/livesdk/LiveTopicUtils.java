package com.quadarix.livesdk;

import android.text.TextUtils;

final class LiveTopicUtils {
    public static boolean topicPartIsMultiLevelWildCard(String part) {
        return "#".equals(part);
    }

    private static boolean partMatches(String criterion, String value) {
        return criterion == null || criterion.isEmpty() || "+".equals(criterion) || TextUtils.equals(criterion, value);
    }

    /** True when each part of the topic matches the criteria's part ("+" or a missing part matches any). */
    public static boolean isMatchingCriteria(LiveTopicCriteria criteria, LiveTopic topic) {
        if (criteria == null || topic == null || !TextUtils.equals(criteria.getDataset(), topic.getDataset())) {
            return false;
        }
        return partMatches(criteria.getVenue(), topic.getVenue())
                && partMatches(criteria.getBuilding(), topic.getBuilding())
                && partMatches(criteria.getFloor(), topic.getFloor())
                && partMatches(criteria.getRoom(), topic.getRoom())
                && partMatches(criteria.getLocation(), topic.getLocation())
                && partMatches(criteria.getDomainType(), topic.getDomainType());
    }
}
