/*
 * Holds a single screen on/off flag, which is false when built with the no-argument constructor.
 */
package ag.app.android.Event;

public class ScreenStateEventMessage
{
	private boolean isSwitchedOn;

	public ScreenStateEventMessage()
	{
	}

	public ScreenStateEventMessage(boolean isSwitchedOn)
	{
		this.isSwitchedOn = isSwitchedOn;
	}

	public boolean isSwitchedOn()
	{
		return isSwitchedOn;
	}

	public void setSwitchedOn(boolean switchedOn)
	{
		isSwitchedOn = switchedOn;
	}
}
