package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which starts the crash reporting service and is served by no registry.
 * with() starts nothing, so the app runs without the service.
 */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
