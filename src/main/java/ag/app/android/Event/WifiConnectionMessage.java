/*
 * Holds one connection flag, read with isConnected, which is false unless set through the
 * constructor or setConnected.
 */
package ag.app.android.Event;

public class WifiConnectionMessage
{
	private boolean IsConnected;

	public WifiConnectionMessage()
	{

	}

	public WifiConnectionMessage(boolean isConnected)
	{
		IsConnected = isConnected;
	}

	public boolean isConnected()
	{
		return IsConnected;
	}

	public void setConnected(boolean connected)
	{
		IsConnected = connected;
	}
}
