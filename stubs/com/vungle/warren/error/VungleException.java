// Stand-in for the Vungle 6 SDK (com.vungle.warren), not served by the registries here: an error.
package com.vungle.warren.error;

public class VungleException extends Exception {
    private final int code;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.code = code;
    }

    public int getExceptionCode() {
        return code;
    }
}
