/*
 * Stand-in for com.segment.analytics.Traits of Segment's analytics-android, which the registry
 * doesn't serve: the user traits MineFragment fills after a log-in, with the two members it calls.
 */
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {

    public Traits putUsername(String username) {
        put("username", username);
        return this;
    }

    public Traits putName(String name) {
        put("name", name);
        return this;
    }
}
