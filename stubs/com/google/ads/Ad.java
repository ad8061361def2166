// Stand-in for the ad SDK (no ad server can be had here): what every ad is to its listener.
package com.google.ads;

public interface Ad {
}
