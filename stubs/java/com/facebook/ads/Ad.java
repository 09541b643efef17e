// Stand-in for Audience Network (Ad), whose ad service cannot be had here: what every listener event
// names as its source.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
