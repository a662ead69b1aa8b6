/*
 * Wraps one id string, which stays null unless passed to the constructor or set with setId.
 */
package ag.app.android.Event;

public class StartPaymentWebSocketMessage
{
	private String Id;

	public StartPaymentWebSocketMessage()
	{

	}

	public StartPaymentWebSocketMessage(String id)
	{
		Id = id;
	}

	public String getId()
	{
		return Id;
	}

	public void setId(String id)
	{
		Id = id;
	}
}
