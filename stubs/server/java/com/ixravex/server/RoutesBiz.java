// Stand-in server for the app's API: the routes of supplier, merchant and web pages (jobs N, O, P).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesBiz {
    static void add(Map<String, Route> t) {
    }

    private RoutesBiz() {
    }
}
