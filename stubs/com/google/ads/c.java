// Stand-in for the ad service's ad request: it only keeps the test devices it is given.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class c {
    /** The emulator's test device id. */
    public static final String a = "TEST_EMULATOR";

    public final List<String> testDevices = new ArrayList<String>();

    public c b(String device) {
        testDevices.add(device);
        return this;
    }
}
