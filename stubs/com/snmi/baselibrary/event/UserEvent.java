package com.snmi.baselibrary.event;

import com.google.common.eventbus.EventBus;

/**
 * Stand-in for the maker's user event bus (com.snmi baselibrary, not published): INFO carries the
 * User after a sign-in and "loginOut" after a sign-out, to subscribers with Guava's @Subscribe.
 */
public class UserEvent {

    public static final EventBus INFO = new EventBus("user_info");
}
