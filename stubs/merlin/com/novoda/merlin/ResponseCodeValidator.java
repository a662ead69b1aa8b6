// Stand-in for the Merlin connectivity library (not served by Maven Central): the captive-portal check handed to the binder (the stand-in pings nothing; it reads the platform's status).
package com.novoda.merlin;

public interface ResponseCodeValidator {

    final class CaptivePortalResponseCodeValidator implements ResponseCodeValidator {
    }
}
