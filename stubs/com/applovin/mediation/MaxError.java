// Stand-in for AppLovin MAX (com.applovin.mediation), not served by the registries here: an error.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
