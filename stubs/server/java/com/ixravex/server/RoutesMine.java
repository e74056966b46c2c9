// Stand-in server for the app's API: the routes of personal info, wallet, points and the agent area (jobs K, L, M).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesMine {
    static void add(Map<String, Route> t) {
    }

    private RoutesMine() {
    }
}
