/*
 * Holds a Name, a Description and an integer Action as a serializable bean. This class gives
 * Action no meaning; callers decide what each number implies.
 */
package ag.app.android.Model.User.TermsOfService;

import java.io.Serializable;

public class VersionCheckResponse implements Serializable
{
    private String Name;

    private String Description;

    /**
     * An int, so a bean made with the no-argument constructor reports 0 here.
     */
    private int Action;

    // Constructors
    public VersionCheckResponse()
    {

    }

    public VersionCheckResponse(String name, String description, int action)
    {
        Name = name;
        Description = description;
        Action = action;
    }

    // Public Methods
    public int getAction()
    {
        return Action;
    }

    public String getDescription()
    {
        return Description;
    }

    public String getName()
    {
        return Name;
    }

    public void setAction(int action)
    {
        Action = action;
    }

    public void setDescription(String description)
    {
        Description = description;
    }

    public void setName(String name)
    {
        Name = name;
    }
}
