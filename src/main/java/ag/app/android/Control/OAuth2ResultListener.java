package ag.app.android.Control;

/**
 * The screen that waits for a LinkedIn OAuth2 answer. The tasks cast it to LinkedInSheetFragment,
 * so that is the one implementation.
 */
public interface OAuth2ResultListener {
}
