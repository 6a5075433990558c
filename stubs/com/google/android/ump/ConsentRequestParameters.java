// Stand-in for Google's User Messaging Platform com.google.android.ump.ConsentRequestParameters (see FormError).
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * Stored only: this stub's requestConsentInfoUpdate never reads its parameters.
     */
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        consentDebugSettings = builder.consentDebugSettings;
    }

    public static class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
