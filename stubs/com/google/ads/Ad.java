/*
 * Stand-in for the ad SDK's Ad type (com.google.ads), which no public registry serves.
 * An ad service is not rebuilt here: no ad is ever loaded or shown.
 */
package com.google.ads;

public interface Ad {
}
