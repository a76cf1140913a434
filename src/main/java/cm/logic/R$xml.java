/*
 * Declares an empty final class, so it provides no constants.
 */
package cm.logic;

public final class R$xml {}
