/*
 * Bundles an outcome label with the SDK Result and JustinException from one lock operation. The
 * only constructor takes all three, and nothing here checks any of them for null.
 */
package ag.app.android.Event.Key.Salto;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.Result;

public class SaltoLockEventMessage {

  /**
   * These are fixed outcome labels. LockResult is a plain String, so the constructor and setter
   * accept these or any other text, and nothing here compares them.
   */
  public static final String Failure = "Failure";
  public static final String PeripheralFound = "PeripheralFound";
  public static final String Success = "Success";
  private String LockResult;
  private Result Result;
  private JustinException JustinException;

  public SaltoLockEventMessage(String lockResult, Result result, JustinException justinException) {
    LockResult = lockResult;
    Result = result;
    JustinException = justinException;
  }

  public JustinException getJustinException() {
    return JustinException;
  }

  public String getLockResult() {
    return LockResult;
  }

  public Result getResult() {
    return Result;
  }

  public void setJustinException(JustinException justinException) {
    JustinException = justinException;
  }

  public void setLockResult(String lockResult) {
    LockResult = lockResult;
  }

  public void setResult(Result result) {
    Result = result;
  }
}
