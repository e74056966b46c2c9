// Stand-in server for the app's API: the routes of catalogue, goods, group buy and coupons (jobs B, E).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesShop {
    static void add(Map<String, Route> t) {
    }

    private RoutesShop() {
    }
}
