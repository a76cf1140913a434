// Stand-in for the InMobi SDK (com.inmobi), not served by the registries here: a failed request's status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final StatusCode code;
    private final String message;

    public InMobiAdRequestStatus(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public enum StatusCode {
        /**
         * InMobi defines more codes than this.
         */
        NO_FILL
    }
}
