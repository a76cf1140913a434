/*
 * Declares an empty final class holding no constants.
 */
package cm.logic;

public final class R$interpolator {}
