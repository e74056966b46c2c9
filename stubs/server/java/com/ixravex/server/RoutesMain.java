// Stand-in server for the app's API: the routes of start, main screen, login and account security (jobs A, K9-K14).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesMain {
    static void add(Map<String, Route> t) {
    }

    private RoutesMain() {
    }
}
