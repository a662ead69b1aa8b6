/*
 * Pairs two lists of Experience objects, published entries and drafts, as one Serializable
 * response. The fields are public, so they can be read or replaced directly as well as through the
 * getters and setters.
 */
package ag.app.android.Model.Hotel;

import java.io.Serializable;
import java.util.List;

public class ExperienceResponse implements Serializable {

    /**
     * Null until set by the second constructor or a setter; the list is stored by reference, so
     * changes made through it are visible to every holder.
     */
    public List<Experience> PublishedExperienceList;
    public List<Experience> DraftList;

    public ExperienceResponse(){}

    public ExperienceResponse(List<Experience> publishedExperienceList, List<Experience> draftList) {
        PublishedExperienceList = publishedExperienceList;
        DraftList = draftList;
    }

    public List<Experience> getDraftList() {
        return DraftList;
    }

    public List<Experience> getPublishedExperienceList() {
        return PublishedExperienceList;
    }

    public void setDraftList(List<Experience> draftList) {
        DraftList = draftList;
    }

    public void setPublishedExperienceList(List<Experience> publishedExperienceList) {
        PublishedExperienceList = publishedExperienceList;
    }
}
