/*
 * Holds a calendar's identifier, display name and color as a serializable bean, plus a checked
 * flag that callers flip through setChecked; the three-argument constructor fills every field
 * except that flag.
 */
package ag.app.android.Model.User.Calendar;

import java.io.Serializable;

public class Calendar implements Serializable
{
    private String Id;

    private String DisplayName;

    private int Color;

    /**
     * Neither constructor sets this, so it starts as false until setChecked is called.
     */
    private boolean isChecked ;

    // Constructors
    public Calendar()
    {

    }

    public Calendar(String id, String displayName, int color)
    {
        Id = id;
        DisplayName = displayName;
        Color = color;
    }
    // Public Methods
    public int getColor()
    {
        return Color;
    }

    public String getDisplayName()
    {
        return DisplayName;
    }

    public String getId()
    {
        return Id;
    }

    public boolean isChecked()
    {
        return isChecked;
    }

    public void setChecked(boolean checked)
    {
        isChecked = checked;
    }

    public void setColor(int color)
    {
        Color = color;
    }

    public void setDisplayName(String displayName)
    {
        DisplayName = displayName;
    }

    public void setId(String id)
    {
        Id = id;
    }
}
