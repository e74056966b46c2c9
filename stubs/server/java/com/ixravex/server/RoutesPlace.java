// Stand-in server for the app's API: the routes of search, city, places, circle and service shops (jobs F, G).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesPlace {
    static void add(Map<String, Route> t) {
    }

    private RoutesPlace() {
    }
}
