/*
 * Models one concrete topic as seven slash-separated parts (dataset, venue, building, floor, room,
 * location, domain type), filled either by setters or by splitting a raw string in the
 * constructor. topicString rebuilds the string with "_" for each unset part after the dataset. The
 * MPLiveTopic overload of matchesCriteria compares those strings exactly, while the
 * LiveTopicCriteria overload, and equals against a criteria, hand wildcard matching to
 * LiveTopicUtils.
 */
package com.quadarix.livesdk;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A concrete implementation of MPLiveTopic which represents actual topic topicString(s) as used by QuadaRix live services<br/>
 * <p>
 * In QuadaRix live services, a topic topicString can contain single level "+" wildcards, like e.g.<br/>
 * <pre>"default/+/+/first/my_fancyroom/my_fancylocation/my_item_category"</pre>
 */
public class LiveTopic implements MPLiveTopic {

    /**
     * Parts stay null until set; topicString writes a null part other than dataset as "_".
     */
    private String dataset;
    private String venue;
    private String building;
    private String floor;
    private String room;
    private String location;
    private String domainType;

    /**
     * Constructs an empty LiveTopic object.
     */
    public LiveTopic() {
    }

    /**
     * Constructs a LiveTopic instance from a raw topic string.
     *
     * @param rawTopic the slash separated topic string
     */
    public LiveTopic(String rawTopic) {

        // Parts map by position to the seven fields, and any part past the seventh is ignored; for
        // example "default/+/+/first" sets dataset "default", venue and building "+" and floor
        // "first", leaving room, location and domain type null. An empty string gives no parts, so
        // every field stays null.
        String[] parts = TextUtils.split(rawTopic, "/");
        for (int i = 0, count = parts.length; i < count; i++) {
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

        // Plain string equality on both topicString forms, so a "+" on either side is matched only
        // by a literal "+", not treated as a wildcard.
        return topic.topicString().equals(topicString());
    }

    /**
     * Returns true if criteria MATCHES topic in this instance.
     *
     * @param topicCriteria the criteria to match against
     * @return true if criteria matches
     */
    public boolean matchesCriteria(LiveTopicCriteria topicCriteria) {
        // Chosen over the MPLiveTopic overload only when the argument's static type is
        // LiveTopicCriteria.
        return LiveTopicUtils.isMatchingCriteria(topicCriteria, this);
    }

    @Override
    public String topicString() {

        ArrayList<String> parts = new ArrayList<>(8);

        // missing parts are written as "_"
        parts.add(dataset);
        // Each absent part keeps its slot, so the result always has seven segments; dataset "d"
        // and venue "v" with the rest null gives "d/v/_/_/_/_/_".
        parts.add(venue == null ? "_" : venue);
        parts.add(building == null ? "_" : building);
        parts.add(floor == null ? "_" : floor);
        parts.add(room == null ? "_" : room);
        parts.add(location == null ? "_" : location);
        parts.add(domainType != null ? domainType : "_");

        return TextUtils.join("/", parts);
    }

    @Override
    public boolean isMultiLevelWildcard() {
        // A concrete topic has no trailing "#" part, so this is fixed at false.
        return false;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }

        // The criteria check must come before the LiveTopic check, since a LiveTopicCriteria is
        // also a LiveTopic and would otherwise be compared field by field instead of by wildcard
        // matching.
        if (object instanceof LiveTopicCriteria) {
            LiveTopicCriteria criteria = (LiveTopicCriteria) object;
            return matchesCriteria(criteria);
        } else if (object instanceof LiveTopic) {

            LiveTopic otherTopic = (LiveTopic) object;

            // TextUtils.equals treats two nulls as equal, so topics with the same parts unset
            // compare equal.
            return (TextUtils.equals(otherTopic.dataset, dataset) &&
                    TextUtils.equals(otherTopic.venue, venue) &&
                    TextUtils.equals(otherTopic.building, building) &&
                    TextUtils.equals(otherTopic.floor, floor) &&
                    TextUtils.equals(otherTopic.room, room) &&
                    TextUtils.equals(otherTopic.location, location) &&
                    TextUtils.equals(otherTopic.domainType, domainType));

        }

        return false;
    }

    public String getDataset() {
        return dataset;
    }

    public void setDataset(String dataset) {
        this.dataset = dataset;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String getDomainType() {
        return domainType;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }
}
