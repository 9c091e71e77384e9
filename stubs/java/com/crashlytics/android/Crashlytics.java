package com.crashlytics.android;

/**
 * Stand-in for Crashlytics, the crash reporting service's kit, which no registry serves. The app
 * only hands a new one to Fabric.with; nothing is reported.
 */
public class Crashlytics {
}
