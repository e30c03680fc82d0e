// Stand-in for the ad service's listener type (the ad service is not part of this build).
package com.google.ads;

public interface b {
}
