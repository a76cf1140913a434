package ads.callback;

/**
 * Ad unit identified by a string key.
 */
public interface KeyedAdUnit extends app.core.base.BaseComponent {
    String getKey();
    
}
