/*
 * Declares an empty final class with no constants to reference.
 */
package cm.logic;

public final class R$array {}
