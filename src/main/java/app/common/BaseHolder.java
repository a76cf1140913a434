package app.common;

/** Base of the classes that only hold static state (AdCallbackHolder). */
public abstract class BaseHolder {
}
