// Stand-in for the shared link library: the web link the About screen opens, a setting
// (system property "links.url").
package com.shared.links;

public final class LinkProvider {
    public static String getUrl() {
        return System.getProperty("links.url", "http://www.example.com/");
    }
}
