/*
 * Groups Reward cards into pending, active and archived lists. The lists are stored and returned
 * by reference, not copied, and each is null unless set.
 */
package ag.app.android.Model.MyRewards;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, an instance can be written out only if the lists and every
 * Reward in them are serializable too; otherwise writing throws NotSerializableException.
 */
public class LoyaltyResponseModel implements Serializable {
    private List<Reward> PendingCards;
    private List<Reward> ActiveCards;
    private List<Reward> ArchivedCards;

    public LoyaltyResponseModel() {

    }

    public LoyaltyResponseModel(List<Reward> PendingCards, List<Reward> ActiveCards, List<Reward> ArchivedCards) {
        this.PendingCards = PendingCards;
        this.ActiveCards = ActiveCards;
        this.ArchivedCards = ArchivedCards;
    }

    public List<Reward> getActiveCards() {
        return ActiveCards;
    }

    public List<Reward> getArchivedCards() {
        return ArchivedCards;
    }

    public List<Reward> getPendingCards() {
        return PendingCards;
    }

    public void setActiveCards(List<Reward> activeCards) {
        ActiveCards = activeCards;
    }

    public void setArchivedCards(List<Reward> archivedCards) {
        ArchivedCards = archivedCards;
    }

    public void setPendingCards(List<Reward> pendingCards) {
        PendingCards = pendingCards;
    }
}
