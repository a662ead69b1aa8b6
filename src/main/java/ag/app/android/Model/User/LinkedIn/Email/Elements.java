/*
 * Pairs a string handle with a Handle object as a serializable bean. Gson fills the object from
 * the JSON key "handle~" and the string from "handle".
 */
package ag.app.android.Model.User.LinkedIn.Email;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Elements implements Serializable
{
    /**
     * The tilde key cannot be a Java field name, so this annotation maps it onto handleObject.
     */
    @SerializedName("handle~")
    private Handle handleObject;

    private String handle;

    // Constructors
    public Elements()
    {

    }

    public Elements(Handle handleObject, String handle)
    {
        this.handleObject = handleObject;
        this.handle = handle;
    }

    // Public Methods
    public String getHandle()
    {
        return handle;
    }

    public Handle getHandleObject()
    {
        return handleObject;
    }

    public void setHandle(String handle)
    {
        this.handle = handle;
    }

    public void setHandleObject(Handle handleObject)
    {
        this.handleObject = handleObject;
    }
}
