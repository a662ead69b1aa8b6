package ag.app.android.Event.Key.AssaAbloy;

public class UpdateEndpointHealthCacheMessage {
}
