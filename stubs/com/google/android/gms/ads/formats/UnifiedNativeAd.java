/* Stand-in for the ad service's native ad, which is not rebuilt here: a Lesson can hold one, and none is ever loaded. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
