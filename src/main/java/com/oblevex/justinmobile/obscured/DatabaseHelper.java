package com.oblevex.justinmobile.obscured;

public class DatabaseHelper {
    static {
        // This runs once, when the class is first initialized.
        LogTags.register(DatabaseHelper.class);
        new Logger2();
    }
}
