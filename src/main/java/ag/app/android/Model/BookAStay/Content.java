/*
 * Holds one piece of text together with the language code it is written in. The no-argument
 * constructor and the setters let a caller or a deserializer fill it field by field; either field
 * stays null until it is set.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class Content implements Serializable {

    private String languageCode;
    private String content;

    public Content() {
    }

    public Content(String languageCode, String content) {
        this.languageCode = languageCode;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

}
