/*
 * Pairs a transaction id with a PaRes string, both stored and returned exactly as passed. The
 * no-argument constructor leaves both null until the setters fill them.
 */
package ag.app.android.Model.WebSocket.Payment;

public class PaymentWebSocketResponse
{
	private String TransactionId;
	private String PaRes;

	public PaymentWebSocketResponse()
	{

	}

	public PaymentWebSocketResponse(String transactionId, String paRes)
	{
		this.TransactionId = transactionId;
		this.PaRes = paRes;
	}

	public String getPaRes()
	{
		return PaRes;
	}

	public String getTransactionId()
	{
		return TransactionId;
	}

	public void setPaRes(String paRes)
	{
		PaRes = paRes;
	}

	public void setTransactionId(String transactionId)
	{
		TransactionId = transactionId;
	}
}
