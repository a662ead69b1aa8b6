package com.brivono.fs.trframework;

/** Where the app stands for scanning: in front of the user, behind it, or behind a locked phone. */
public enum AppState {
    Listening,
    Passive,
    Background
}
