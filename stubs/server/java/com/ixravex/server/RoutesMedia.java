// Stand-in server for the app's API: the routes of blog posts, short video, music, people, chat and messages (jobs H, I, J).
package com.ixravex.server;

import com.ixravex.server.Reply.Shape;

import java.util.Map;

import static com.ixravex.server.Routes.*;

final class RoutesMedia {
    static void add(Map<String, Route> t) {
    }

    private RoutesMedia() {
    }
}
