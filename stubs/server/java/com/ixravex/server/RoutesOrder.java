// Stand-in server for the app's API: the routes of cart, orders, payment, refunds and reviews (jobs C, D).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesOrder {
    static void add(Map<String, Route> t) {
    }

    private RoutesOrder() {
    }
}
