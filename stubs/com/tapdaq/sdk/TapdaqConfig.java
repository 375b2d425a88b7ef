// Stand-in for the Tapdaq ad SDK: no network, no ad content, only what the app calls.
package com.tapdaq.sdk;

public class TapdaqConfig {
    private STATUS userSubjectToGDPR, consentStatus, ageRestrictedUserStatus;

    public void setUserSubjectToGDPR(STATUS status) { userSubjectToGDPR = status; }

    public void setConsentStatus(STATUS status) { consentStatus = status; }

    public void setAgeRestrictedUserStatus(STATUS status) { ageRestrictedUserStatus = status; }
}
