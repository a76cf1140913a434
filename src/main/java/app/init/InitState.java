/*
 * Single static flag shared across the process, false until some code assigns it.
 */
package app.init;

/**
 * 一个标识类.
 */
public class InitState {

    public static boolean initialized;
}
