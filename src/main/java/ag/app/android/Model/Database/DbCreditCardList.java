package ag.app.android.Model.Database;

import ag.app.android.Model.Settings.CreditCard;

import java.io.Serializable;
import java.util.List;

/**
 * The user's credit cards as one object, so the local store can keep them under one key.
 */
public class DbCreditCardList implements Serializable {
    private List<CreditCard> List;

    public DbCreditCardList(List<CreditCard> list) {
        List = list;
    }

    public List<CreditCard> getList() {
        return List;
    }
}
