/*
 * Declares an empty final class, so it offers no constants.
 */
package cm.logic;

public final class R$animator {}
