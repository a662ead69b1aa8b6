package com.quadarix.livesdk;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A concrete implementation of MPLiveTopic which can represent criteria used in QuadaRix live services<br/>
 * <p>
 * In QuadaRix live services, a topic topicString can contain single level "+" wildcards, like e.g.<br/>
 * <pre>"default/+/+/first/my_fancyroom/my_fancylocation/my_item_category"</pre>
 */
public class LiveTopicCriteria extends LiveTopic {

    /**
     * Set when the raw topic or the builder ends the criteria with a multi-level wildcard. Levels
     * after that point stay null.
     */
    private boolean multiLevelWildcard;

    /**
     * Compares the seven levels only; the multi-level wildcard flag is not part of equality. A
     * plain LiveTopic is never equal to a criteria here.
     */
    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }

        if (object instanceof LiveTopicCriteria) {

            LiveTopic otherTopic = (LiveTopicCriteria) object;

            return (TextUtils.equals(otherTopic.getDataset(), getDataset()) &&
                    TextUtils.equals(otherTopic.getVenue(), getVenue()) &&
                    TextUtils.equals(otherTopic.getBuilding(), getBuilding()) &&
                    TextUtils.equals(otherTopic.getFloor(), getFloor()) &&
                    TextUtils.equals(otherTopic.getRoom(), getRoom()) &&
                    TextUtils.equals(otherTopic.getLocation(), getLocation()) &&
                    TextUtils.equals(otherTopic.getDomainType(), getDomainType()));
        }

        return false;
    }

    /**
     * Used only by the builder, which fills the levels one by one.
     */
    private LiveTopicCriteria() {
        multiLevelWildcard = false;
    }

    public LiveTopicCriteria(String rawTopic) {

        multiLevelWildcard = false;

        String[] parts = TextUtils.split(rawTopic, "/");
        for (int i = 0, count = parts.length; i < count; i++) {

            // Parsing stops at the first part this check accepts. Levels after it stay null even
            // if the raw string has more parts.
            if (LiveTopicUtils.topicPartIsMultiLevelWildCard(parts[i])) {
                multiLevelWildcard = true;
                return;
            }

            switch (i) {
                case 0:
                    setDataset(parts[i]);
                    break;
                case 1:
                    setVenue(parts[i]);
                    break;
                case 2:
                    setBuilding(parts[i]);
                    break;
                case 3:
                    setFloor(parts[i]);
                    break;
                case 4:
                    setRoom(parts[i]);
                    break;
                case 5:
                    setLocation(parts[i]);
                    break;
                case 6:
                    setDomainType(parts[i]);
                    break;
            }
        }
    }

    @Override
    public boolean matchesCriteria(MPLiveTopic topic) {

        return topic.topicString().equals(topicString());
    }

    /**
     * Returns true if instance criteria MATCHES given topic.
     *
     * @param topic the topic to match
     * @return true if criteria matches
     */
    public boolean matchesCriteria(LiveTopic topic) {
        return LiveTopicUtils.isMatchingCriteria(this, topic);
    }

    /**
     * Null or empty levels are left out rather than written as "_", so later levels move up a
     * position. For example, venue null with building "b" gives "default/b".
     */
    @Override
    public String topicString() {

        ArrayList<String> parts = new ArrayList<>(8);

        parts.add(getDataset());

        if (getVenue() != null && !TextUtils.isEmpty(getVenue())) {
            parts.add(getVenue());
        }

        if (getBuilding() != null && !TextUtils.isEmpty(getBuilding())) {
            parts.add(getBuilding());
        }

        if (getFloor() != null && !TextUtils.isEmpty(getFloor())) {
            parts.add(getFloor());
        }

        if (getRoom() != null && !TextUtils.isEmpty(getRoom())) {
            parts.add(getRoom());
        }

        if (getLocation() != null && !TextUtils.isEmpty(getLocation())) {
            parts.add(getLocation());
        }

        if (getDomainType() != null && !TextUtils.isEmpty(getDomainType())) {
            parts.add(getDomainType());
        }

        if (multiLevelWildcard) {
            parts.add("#");
        }

        // Find any trailing /+ and replace with /#
        return TextUtils.join("/", parts).replaceFirst("(\\/\\+)+(\\/?#?)$", "/#");
    }

    @Override
    public boolean isMultiLevelWildcard() {
        return multiLevelWildcard;
    }

    /**
     * Sets only the flag; the stored levels are not touched.
     */
    public static void applyMultiLevelWildcard(LiveTopicCriteria criteria) {
        criteria.multiLevelWildcard = true;
    }

    /**
     * Return a new BuilderVenue instance, used when building a new topic criteria for a QuadaRix dataset.
     *
     * @param datasetId the dataset id
     * @return a new builder chain instance
     */
    static public BuilderVenue getBuilder(String datasetId) {
        return (new BuilderImpl(datasetId));
    }

    public interface BuilderBuild {
        /**
         * Builds the live topic criteria based on current Builder chain
         *
         * @return a new LiveTopicCriteria instance
         */
        LiveTopicCriteria build();
    }

    public interface BuilderDomain {
        /**
         * Uses the single level wildcard "+" for the domain category component.
         *
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild anyDomainType();

        /**
         * Provides a domain category id to the topic criteria chain.
         *
         * @param category the domain category id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setDomainType(String category);
    }

    public interface BuilderLocation {
        /**
         * Uses the single level wildcard "+" for the location component.
         *
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderDomain anyLocation();

        /**
         * Provides a location id to the topic criteria chain.
         *
         * @param id the location id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderDomain setLocationId(String id);

        /**
         * Uses multiple level wildcard for remaining topic components
         *
         * @return current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setMultiLevelWildcard();
    }

    public interface BuilderRoom {
        /**
         * Uses the single level wildcard "+" for the room component.
         *
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderLocation anyRoom();

        /**
         * Uses multiple level wildcard for remaining topic components
         *
         * @return current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setMultiLevelWildcard();

        /**
         * Provides a room id to the topic criteria chain.
         *
         * @param id the room id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderLocation setRoomId(String id);
    }

    public interface BuilderFloor {
        /**
         * Uses the single level wildcard "+" for the floor component.
         *
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderRoom anyFloor();

        /**
         * Provides a floor id to the topic criteria chain.
         *
         * @param id the floor id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderRoom setFloorId(String id);

        /**
         * Uses multiple level wildcard for remaining topic components
         *
         * @return current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setMultiLevelWildcard();
    }

    public interface BuilderBuilding {
        /**
         * Uses the single level wildcard "+" for the building component.
         *
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderFloor anyBuilding();

        /**
         * Provides a building id to the topic criteria chain.
         *
         * @param id the building id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderFloor setBuildingId(String id);

        /**
         * Uses multiple level wildcard for remaining topic components
         *
         * @return current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setMultiLevelWildcard();
    }

    public interface BuilderVenue {
        /**
         * Uses the single level wildcard "+" for the venue component.
         *
         * @return the current LiveTopicCriteria Builder instance
         */
        BuilderBuilding anyVenue();

        /**
         * Uses multiple level wildcard for remaining topic components
         *
         * @return current LiveTopicCriteria Builder chain instance
         */
        BuilderBuild setMultiLevelWildcard();

        /**
         * Provides a venue id to the topic criteria chain.
         *
         * @param id the venue id
         * @return the current LiveTopicCriteria Builder chain instance
         */
        BuilderBuilding setVenueId(String id);
    }

    /**
     * One mutable criteria per builder; every step returns this same instance. Calling a step
     * twice overwrites the earlier value.
     */
    public static final class BuilderImpl implements BuilderVenue, BuilderBuilding, BuilderFloor, BuilderRoom, BuilderLocation, BuilderDomain, BuilderBuild {

        private LiveTopicCriteria criteria;

        public BuilderImpl(String datasetId) {
            criteria = new LiveTopicCriteria();
            criteria.setDataset(datasetId);
        }

        @Override
        public final BuilderBuilding setVenueId(String id) {
            criteria.setVenue(id);
            return (this);
        }

        @Override
        public final BuilderBuilding anyVenue() {
            criteria.setVenue("+");
            return (this);
        }

        @Override
        public final BuilderFloor setBuildingId(String id) {
            criteria.setBuilding(id);
            return (this);
        }

        @Override
        public final BuilderFloor anyBuilding() {
            criteria.setBuilding("+");
            return (this);
        }

        @Override
        public final BuilderRoom setFloorId(String id) {
            criteria.setFloor(id);
            return (this);
        }

        @Override
        public final BuilderRoom anyFloor() {
            criteria.setFloor("+");
            return (this);
        }

        @Override
        public final BuilderLocation setRoomId(String id) {
            criteria.setRoom(id);
            return (this);
        }

        @Override
        public final BuilderLocation anyRoom() {
            criteria.setRoom("+");
            return (this);
        }

        @Override
        public final BuilderDomain setLocationId(String id) {
            criteria.setLocation(id);
            return (this);
        }

        @Override
        public final BuilderDomain anyLocation() {
            criteria.setLocation("+");
            return (this);
        }

        @Override
        public final BuilderBuild setDomainType(String category) {
            criteria.setDomainType(category);
            return (this);
        }

        @Override
        public final BuilderBuild anyDomainType() {
            criteria.setDomainType("+");
            return (this);
        }


        @Override
        public final BuilderBuild setMultiLevelWildcard() {
            LiveTopicCriteria.applyMultiLevelWildcard(criteria);
            return (this);
        }

        @Override
        public final LiveTopicCriteria build() {
            // Rebuilds from topicString, so the result gets the same collapsing and parsing as a
            // raw string. Trailing "+" levels become the multi-level form. A skipped level shifts
            // later ids into earlier fields: setVenueId(null) then setBuildingId("b") yields venue
            // "b". Each call returns a new, independent instance.
            return new LiveTopicCriteria(criteria.topicString());
        }
    }
}
