// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk;

public class TapdaqConfig {
    public void setUserSubjectToGDPR(STATUS status) { }

    public void setConsentStatus(STATUS status) { }

    public void setAgeRestrictedUserStatus(STATUS status) { }
}
