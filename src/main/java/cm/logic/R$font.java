package cm.logic;

/**
 * No font resources are declared, so there are no fields to reference.
 */
public final class R$font {}
