package ag.app.android.Event.Key.DormaKaba;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;

/**
 * Wraps the error reported by the TELMEREX mobile SDK. The no-arg constructor leaves it null, so
 * readers must handle a missing reason.
 */
public class DormaKabaErrorMessageEvent {

  private TelmerexMobileSdkErrorReason.SdkError backendCommunicationError;

  public DormaKabaErrorMessageEvent() {
  }

  public DormaKabaErrorMessageEvent(TelmerexMobileSdkErrorReason.SdkError backendCommunicationError) {
    this.backendCommunicationError = backendCommunicationError;
  }

  public TelmerexMobileSdkErrorReason.SdkError getBackendCommunicationError() {
    return backendCommunicationError;
  }

  public void setBackendCommunicationError(TelmerexMobileSdkErrorReason.SdkError backendCommunicationError) {
    this.backendCommunicationError = backendCommunicationError;
  }
}
