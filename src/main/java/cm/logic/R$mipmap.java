/*
 * Declares an empty final class with no constants in it.
 */
package cm.logic;

public final class R$mipmap {}
