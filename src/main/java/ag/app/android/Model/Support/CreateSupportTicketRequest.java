/*
 * Gathers what a new support ticket is built from: an image string, a description, a topic, a
 * context and sub-context, and a map of extra string pairs. Values are set together by the
 * six-argument constructor or through the setters below, with no checks on any of them.
 */
package ag.app.android.Model.Support;

import java.io.Serializable;
import java.util.HashMap;

public class CreateSupportTicketRequest implements Serializable {

    private String Image;
    private String Description;
    private String Topic;
    private String Context;
    private String SubContext;
    /**
     * The map is kept by reference as a HashMap, so entries a caller adds after construction
     * become part of this request. Null is accepted.
     */
    private HashMap<String, String> AdditionalInfo;

    public CreateSupportTicketRequest() {
    }

    public CreateSupportTicketRequest(String image, String description, String topic, String context, String subContext, HashMap<String, String> additionalInfo) {
        Image = image;
        Description = description;
        Topic = topic;
        Context = context;
        SubContext = subContext;
        AdditionalInfo = additionalInfo;
    }

    public HashMap<String, String> getAdditionalInfo() {
        return AdditionalInfo;
    }

    public String getContext() {
        return Context;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public String getTopic() {
        return Topic;
    }

    public void setAdditionalInfo(HashMap<String, String> additionalInfo) {
        AdditionalInfo = additionalInfo;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }


}
