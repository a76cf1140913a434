/*
 * Declares an empty final class; it holds no constants.
 */
package cm.logic;

public final class R$raw {}
