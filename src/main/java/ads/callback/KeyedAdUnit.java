/*
 * An ad unit identified by the string returned from getKey.
 */
package ads.callback;

public interface KeyedAdUnit extends app.services2.BaseComponent {
    String getKey();
    
}
