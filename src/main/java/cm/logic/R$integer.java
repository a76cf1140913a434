/*
 * Declares an empty final class; there are no constants in it.
 */
package cm.logic;

public final class R$integer {}
