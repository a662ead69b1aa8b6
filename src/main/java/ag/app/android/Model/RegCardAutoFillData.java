package ag.app.android.Model;

import ag.app.android.Model.RegistrationCard.CompanyInformationModel;
import ag.app.android.Model.User.User;

import java.io.Serializable;

/**
 * What the guest typed into a registration card, kept per booking to fill the form again.
 */
public class RegCardAutoFillData implements Serializable {
    private User User;
    private CompanyInformationModel Company;

    public User getUser() {
        return User;
    }

    public void setUser(User user) {
        User = user;
    }

    public CompanyInformationModel getCompany() {
        return Company;
    }

    public void setCompany(CompanyInformationModel company) {
        Company = company;
    }
}
