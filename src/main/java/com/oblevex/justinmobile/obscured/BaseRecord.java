package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** The task a lock session's state machine runs: its data and the error it ended with. */
public abstract class BaseRecord extends StatefulTask {
    public byte[] data;
    public JustinException error;
}
