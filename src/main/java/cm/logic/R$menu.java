/*
 * Declares an empty final class that holds no constants.
 */
package cm.logic;

public final class R$menu {}
