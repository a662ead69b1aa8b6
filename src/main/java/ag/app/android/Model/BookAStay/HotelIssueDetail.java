/*
 * Serializable description of an issue type: a string code and type, an alternative flag, and two
 * Content values for name and description, all read and set through plain accessors with no
 * validation.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelIssueDetail implements Serializable {
    private String code;
    private String type;
    private boolean alternative;
    private Content name;
    private Content description;


    public HotelIssueDetail() {
    }

    /**
     * Stores all five values as given; null Content arguments are accepted and later returned
     * unchanged by their getters.
     */
    public HotelIssueDetail(String code, String type, boolean alternative, Content name, Content description) {
        this.code = code;
        this.type = type;
        this.alternative = alternative;
        this.name = name;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public Content getDescription() {
        return description;
    }

    public Content getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns false on an instance built by the empty constructor until setAlternative is called,
     * since the field keeps its default.
     */
    public boolean isAlternative() {
        return alternative;
    }

    public void setAlternative(boolean alternative) {
        this.alternative = alternative;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(Content description) {
        this.description = description;
    }

    public void setName(Content name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
