// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (5.x API): what the listeners are handed back.
package com.facebook.ads;

public interface Ad {
}
