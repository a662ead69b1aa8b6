/*
 * Describes one support topic choice: its text, a selection flag, an approval flag, a context
 * string and a usage count. Values are set together by the constructor or one at a time by
 * setters.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;

public class Topic implements Serializable {
    /**
     * Context is stored as a String, not as this enum, so nothing forces it to be one of these
     * names.
     */
    public enum  TopicContext {GeneralFeedback, SomethingWrong}

    private String Topic;
    private boolean isSelected;
    private boolean Approved;
    private String Context; //TopicContext
    /**
     * An int with no bounds enforced here, and 0 on a default-built instance.
     */
    private int Usage;

    public Topic() {
    }

    public Topic(String topic, boolean isSelected, boolean approved, String context, int usage) {
        Topic = topic;
        this.isSelected = isSelected;
        Approved = approved;
        Context = context;
        Usage = usage;
    }

    public String getContext() {
        return Context;
    }

    public String getTopic() {
        return Topic;
    }

    public int getUsage() {
        return Usage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isApproved() {
        return Approved;
    }

    public void setApproved(boolean approved) {
        Approved = approved;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }

    public void setUsage(int usage) {
        Usage = usage;
    }

}
