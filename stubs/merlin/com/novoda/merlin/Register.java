// Stand-in for the Merlin connectivity library (not served by Maven Central): the callbacks registered for one kind of event.
package com.novoda.merlin;

import java.util.ArrayList;
import java.util.List;

public final class Register {
    private final List<Object> registered = new ArrayList<>();

    void register(Object callback) {
        if (!registered.contains(callback)) {
            registered.add(callback);
        }
    }

    List<Object> get() {
        return new ArrayList<>(registered);
    }
}
