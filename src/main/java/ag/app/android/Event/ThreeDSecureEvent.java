/*
 * Serializable pair of a transaction id and a paRes string, both null after the no-argument
 * constructor. The getters and setters read and replace each field on its own.
 */
package ag.app.android.Event;

import java.io.Serializable;

public class ThreeDSecureEvent implements Serializable
{
	private String transActionId;
	private String paRes;

	public ThreeDSecureEvent()
	{
	}

	public ThreeDSecureEvent(String transActionId, String paRes)
	{
		this.transActionId = transActionId;
		this.paRes = paRes;
	}

	public String getPaRes()
	{
		return paRes;
	}

	public String getTransActionId()
	{
		return transActionId;
	}

	public void setPaRes(String paRes)
	{
		this.paRes = paRes;
	}

	public void setTransActionId(String transActionId)
	{
		this.transActionId = transActionId;
	}
}
