// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk;

public enum STATUS { TRUE, FALSE }
