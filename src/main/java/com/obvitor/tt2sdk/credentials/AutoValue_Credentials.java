/*
 * Immutable holder for the two credential tokens that rejects null for either one at construction,
 * so equals and hashCode can use the fields without null checks. Equality compares both tokens
 * against any Credentials implementation through its getters.
 */
package com.obvitor.tt2sdk.credentials;

final class AutoValue_Credentials extends Credentials {
    private final String authenticationToken;
    private final String flowSenseToken;

    AutoValue_Credentials(
            final String authenticationToken,
            final String flowSenseToken) {
        if (authenticationToken == null) {
            throw new NullPointerException("Null authenticationToken");
        }
        this.authenticationToken = authenticationToken;
        if (flowSenseToken == null) {
            throw new NullPointerException("Null flowSenseToken");
        }
        this.flowSenseToken = flowSenseToken;
    }

    @Override
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    @Override
    public String getFlowSenseToken() {
        return flowSenseToken;
    }

    @Override
    public String toString() {
        // Both token values appear in full in this string.
        return "Credentials{authenticationToken=" + authenticationToken + ", flowSenseToken=" + flowSenseToken + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Credentials implementation can be equal, as long as its getters return equal
        // strings.
        if (o instanceof Credentials) {
            Credentials that = (Credentials) o;
            //noinspection SimplifiableIfStatement
            if (!this.authenticationToken.equals(that.getAuthenticationToken())) {
                return false;
            }
            if (!this.flowSenseToken.equals(that.getFlowSenseToken())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 1000003 before xoring in each token's hash, so swapping
        // the two tokens usually changes the result, while equal tokens always give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.authenticationToken.hashCode();
        h *= 1000003;
        h ^= this.flowSenseToken.hashCode();
        return h;
    }

}
