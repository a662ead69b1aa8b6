/*
 * Bundles the inputs of a ranking request: a list of search strings, a prediction type and a
 * search id. Fields are stored as given, with no copying or checks, and the no-argument
 * constructor leaves all three null.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class RankRequest implements Serializable {
    private List<String> SearchInfo;
    private String PredictionType;
    private String AgSearchId;


    public RankRequest() {
    }

    public RankRequest(List<String> searchInfo, String predictionType, String agSearchId) {
        SearchInfo = searchInfo;
        PredictionType = predictionType;
        AgSearchId = agSearchId;
    }

    public String getAgSearchId() {
        return AgSearchId;
    }

    public String getPredictionType() {
        return PredictionType;
    }

    public List<String> getSearchInfo() {
        return SearchInfo;
    }

    public void setAgSearchId(String agSearchId) {
        AgSearchId = agSearchId;
    }

    public void setPredictionType(String predictionType) {
        PredictionType = predictionType;
    }

    public void setSearchInfo(List<String> searchInfo) {
        SearchInfo = searchInfo;
    }
}
