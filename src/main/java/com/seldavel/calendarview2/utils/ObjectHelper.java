/*
 * MembersInjector whose injectMembers accepts any object and leaves it unchanged.
 */
package com.seldavel.calendarview2.utils;

import dagger.MembersInjector;

public final class ObjectHelper implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
    }
}
