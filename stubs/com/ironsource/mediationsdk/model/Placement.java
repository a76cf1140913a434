// Stand-in for the ironSource SDK (com.ironsource.mediationsdk), not served by the registries here: a rewarded placement.
package com.ironsource.mediationsdk.model;

/**
 * Empty; ironSource's carries reward name and amount.
 */
public class Placement {
}
