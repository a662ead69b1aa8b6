/*
 * Bundles one handler object per reader command with the collaborators those handlers need, so the
 * transport callback in RadioSettings can route an incoming frame to the matching handler and pass
 * it the shared session cache, listener and reader driver. The handlers are created once in the
 * constructor and reused for every frame. releaseSession ends the processing of the current
 * request for an interface and, if that request had been activated, asks the radio settings to
 * activate it again.
 */
package com.telmerex.mobile.sdk.session2;

import com.telmerex.mobile.sdk.callback.SessionListener;
import com.telmerex.mobile.sdk.reader.ReaderDriver;
import com.telmerex.mobile.sdk.rfinterface.ReaderRequest;
import com.telmerex.mobile.sdk.rfinterface.ReaderSession;
import com.telmerex.mobile.sdk.session.AuthCommand;
import com.telmerex.mobile.sdk.session.ChallengeCommand;
import com.telmerex.mobile.sdk.session.CryptoCommand;
import com.telmerex.mobile.sdk.session.DataCommand;
import com.telmerex.mobile.sdk.session.KeyCommand;
import com.telmerex.mobile.sdk.session.MutualAuthCommand;
import com.telmerex.mobile.sdk.session.ReadCommand;
import com.telmerex.mobile.sdk.session.SelectCommand;
import com.telmerex.mobile.sdk.session.SignCommand;
import com.telmerex.mobile.sdk.session.UnlockCommand;
import com.telmerex.mobile.sdk.session.UpdateCommand;
import com.telmerex.mobile.sdk.session.VerifyCommand;
import com.telmerex.mobile.sdk.session.WriteCommand;
import com.telmerex.mobile.sdk.types.InterfaceType;

public class CommandProcessors {
    public final RadioSettings interfaceHandler;
    public final ReaderSession sessionCache;
    public final SessionListener listener;
    public final ReaderDriver crypto;
    public final SelectCommand selectCommand;
    public final ReadCommand readCommand;
    public final WriteCommand writeCommand;
    public final AuthCommand authCommand;
    public final ChallengeCommand challengeCommand;
    public final MutualAuthCommand mutualAuthCommand;
    public final CryptoCommand cryptoCommand;
    public final KeyCommand keyCommand;
    public final VerifyCommand verifyCommand;
    public final SignCommand signCommand;
    public final DataCommand dataCommand;
    public final UpdateCommand updateCommand;
    public final UnlockCommand unlockCommand;

    /**
     * The four collaborators are stored as given. The command handlers are built here with no
     * arguments, so any state they need reaches them through the parameters of their process
     * calls.
     */
    public CommandProcessors(RadioSettings interfaceHandler, ReaderDriver readerDriver, SessionListener sessionListener, ReaderSession readerSessionCache) {
        this.interfaceHandler = interfaceHandler;
        this.sessionCache = readerSessionCache;
        this.listener = sessionListener;
        this.crypto = readerDriver;
        this.selectCommand = new SelectCommand();
        this.readCommand = new ReadCommand();
        this.writeCommand = new WriteCommand();
        this.authCommand = new AuthCommand();
        this.challengeCommand = new ChallengeCommand();
        this.mutualAuthCommand = new MutualAuthCommand();
        this.cryptoCommand = new CryptoCommand();
        this.keyCommand = new KeyCommand();
        this.verifyCommand = new VerifyCommand();
        this.signCommand = new SignCommand();
        this.dataCommand = new DataCommand();
        this.updateCommand = new UpdateCommand();
        this.unlockCommand = new UnlockCommand();
    }


    /**
     * Returns without doing anything when no request is tracked for the interface. The activated
     * flag is cleared whether or not tryActivate succeeds, because its result is ignored, so a
     * second call never re-activates the same request.
     */
    public final void releaseSession(InterfaceType interfaceType) {
        ReaderRequest request = this.sessionCache.getRequest(interfaceType);
        if (request == null) {
            return;
        }
        request.processing = false;
        if (request.activated) {
            this.interfaceHandler.tryActivate(request.sessionId, request.interfaceState, interfaceType);
            request.activated = false;
        }
    }

    public enum KeyType {
        eLC_KeyType_Unknown,
        eLC_KeyType_RW,
        eLC_KeyType_RO,
        eLC_KeyType_WO;
    }

    /**
     * States a request is put into. When a command fails, the transport callback falls back to
     * eLC_State_file_selected or eLC_State_ready depending on the exception's status.
     */
    public enum ReaderState {
        eLC_State_ready,
        eLC_State_file_selected,
        eLC_State_challenged,
        eLC_State_file_rw_authenticated,
        eLC_State_file_ro_authenticated,
        eLC_State_file_wo_authenticated;
    }
}
