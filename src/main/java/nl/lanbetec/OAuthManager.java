package nl.lanbetec;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.builder.api.DefaultApi10a;
import com.github.scribejava.core.httpclient.jdk.JDKHttpClient;
import com.github.scribejava.core.httpclient.jdk.JDKHttpClientConfig;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.oauth.OAuth10aService;

/**
 * A helper class to manage OAuth (1.0a) configuration and authorization state.
 */
public class OAuthManager extends DefaultApi10a {

	private final SharedPreferences preferences;
	private final PreferenceStore store;
	private OAuth10aService service;
	/**
	 * Set only together with accessToken in storeAccessToken, and cleared together with it in
	 * clearCredentials.
	 */
	private boolean authorized = false;
	private OAuth1AccessToken accessToken;
	/**
	 * Stays null until updateAuthorizationUrl has run, so until then getAuthorizationBaseUrl
	 * returns null.
	 */
	private String authorizationUrl;
	/**
	 * This default is used until loadConfig finds SERVER_URL in the store. Both endpoints and the
	 * authorization URL are built from it.
	 */
	private String serverUrl = "https://www.server.example";
	
	/**
	 * Shared instance, created by the first getInstance call and held in a static field from then
	 * on.
	 */
	private static OAuthManager instance;

	/**
	 * Get a singleton of the helper class.
	 * 
	 * @param context A context.
	 * @param preferences Preferences to read/write (OAuth) settings from/to.
	 * @return An OAuthHelper instance.
	 */
	public synchronized static OAuthManager getInstance(Context context, SharedPreferences preferences) {
		// Only the first call's context and preferences are used. Later calls return that instance
		// and ignore their arguments.
		if(instance == null) {
			instance = new OAuthManager(context, preferences);
		}
		return instance;
	}

	/**
	 * Constructor.
	 * 
	 * @param context A context.
	 * @param preferences Preferences to use for storing OAuth settings.
	 */
	private OAuthManager(Context context, SharedPreferences preferences) {
		this.preferences = preferences;
		this.store = new PreferenceStore(context, preferences);

		// Try to load settings
		this.loadConfig();
	}

	/**
	 * Copy an existing instance.
	 * 
	 * @param existing An instance to copy.
	 */
	private OAuthManager(OAuthManager existing) {
		// State comes only from the store, so the copy builds its own service and matches what was
		// last committed.
		this.preferences = existing.preferences;
		this.store = existing.store;

		// Load settings. This rebuilds the service from the stored consumer
		// credentials.
		this.loadConfig();
	}

	/**
	 * Loads OAuth configuration.
	 */
	private void loadConfig() {
		if(this.store == null) {
			return;
		}
		// Read the server URL first, because updateAuthorizationUrl below and the endpoint getters
		// build on it.
		this.serverUrl = this.store.getString("SERVER_URL", this.serverUrl);

		final String domain = this.store.getString("OAuth-domain", null);
		final String language = this.store.getString("OAuth-language",
				null);
		// If neither is stored, authorizationUrl is left as it is.
		if(domain != null || language != null) {
			// Update authorization URL
			this.updateAuthorizationUrl(domain, language);
		}

		// And init service with updated settings
		final String consumerToken = this.store.getString("OAuth-cons-token",
				null);
		final String consumerSecret = this.store.getString("OAuth-cons-secret",
				null);
		final String callback = this.store.getString("OAuth-callback",
				null);
		// Does nothing unless both consumer values are stored.
		this.initService(consumerToken, consumerSecret, callback);
	}

	/**
	 * Store consumer credentials in the preferences and initialize the service
	 * with them.
	 * 
	 * @param consumerToken The consumer token.
	 * @param consumerSecret The consumer secret.
	 */
	public final void setConsumerCredentials(String consumerToken, String consumerSecret,
			String callback) {
		if(this.store != null) {
			// Save settings
			final PreferenceStore.PrefsEditor editor = this.store.edit();
			editor.putString("OAuth-cons-token", consumerToken);
			editor.putString("OAuth-cons-secret", consumerSecret);
			// A null callback leaves any stored callback in place for the next load, but the
			// service built below gets none.
			if(callback != null) {
				editor.putString("OAuth-callback", callback);
			}
			editor.commit();
		}

		// Init service with new config
		this.initService(consumerToken, consumerSecret, callback);
	}

	/**
	 * Update the authorization URL used for authenticating the user with.
	 * 
	 * @param domain The domain (group) to authenticate with. May be
	 * <code>null</code>.
	 * @param language The language to display the page in (eg. "en" or "nl").
	 * May be <code>null</code>.
	 */
	public final void updateAuthorizationUrl(String domain, String language) {
		if(this.store != null) {
			final PreferenceStore.PrefsEditor editor = this.store.edit();
			if(domain != null) {
				editor.putString("OAuth-domain", domain);
			}
			if(language != null) {
				editor.putString("OAuth-language", language);
			}
			editor.commit();
		}

		// Compose an authorization URL using the parameters
		this.authorizationUrl = this.serverUrl + "/portal/oauth/authorizenew?autocomplete=off"
				+ (domain == null ? "" : "&groupname=" + domain)
				+ (language == null ? "" : "&language=" + language)
				// Append the token placeholder.
				+ "&token=%s";
	}

	/**
	 * Get the consumer key. May be <code>null</code> if not available.
	 * 
	 * @return The key.
	 */
	public final String getConsumerKey() {
		if(this.service == null) {
			return null;
		}
		return this.service.getApiKey();
	}

	/**
	 * Get the consumer secret. May be <code>null</code> if not available.
	 * 
	 * @return The secret.
	 */
	public final String getConsumerSecret() {
		if(this.service == null) {
			return null;
		}
		return this.service.getApiSecret();
	}

	/**
	 * Get the token, if available.
	 * 
	 * @return The (access) token.
	 */
	public final String getToken() {
		if(this.accessToken != null) {
			return this.accessToken.getToken();
		} else {
			return null;
		}
	}

	/**
	 * Get the token secret, if available.
	 * 
	 * @return The (access) token secret.
	 */
	public final String getTokenSecret() {
		if(this.accessToken != null) {
			return this.accessToken.getTokenSecret();
		} else {
			return null;
		}
	}

	@Override
	public String getAccessTokenEndpoint() {
		return this.serverUrl + "/portal/oauth/reqAccTok";
	}

	@Override
	public String getAuthorizationBaseUrl() {
		return this.authorizationUrl;
	}

	@Override
	public String getRequestTokenEndpoint() {
		return this.serverUrl + "/portal/oauth/reqReqTok";
	}

	public String getServerUrl() {
		return this.serverUrl;
	}

	/**
	 * Null until consumer credentials have been supplied.
	 */
	public OAuth10aService getService() {
		return this.service;
	}

	/**
	 * Get the value of the property <code>authorized</code>.
	 * 
	 * @return The current value.
	 */
	public final synchronized boolean isAuthorized() {
		return this.authorized;
	}

	/**
	 * Whether this manager has a valid service instance.
	 * 
	 * @return <code>true</code> if we have a service instance.
	 */
	public final boolean hasService() {
		return (this.service != null);
	}

	/**
	 * Initialize the service instance, using consumer credentials.
	 * 
	 * @param consumerToken A valid consumer token.
	 * @param consumerSecret A valid consumer secret.
	 */
	private synchronized void initService(	String consumerToken,
											String consumerSecret,
											String callback) {
		// If either is missing, the previous service, if any, stays unchanged.
		if(consumerToken == null || consumerSecret == null) {
			// Invalid credentials, don't do anything
			return;
		}

		// Create an http client with timeout settings
		final JDKHttpClientConfig httpConfig = new JDKHttpClientConfig();
		// Connect timeout is 10 * 1000 = 10 000 ms (10 s). Read timeout is 3 * 60 * 1000 = 180 000
		// ms (3 min).
		httpConfig.setConnectTimeout(10 * 1000);
		httpConfig.setReadTimeout(3 * 60 * 1000);

		// Build and store the service
		this.service = new ServiceBuilder(consumerToken)
				.apiSecret(consumerSecret)
				.callback(callback)
				.httpClient(new JDKHttpClient(httpConfig))
				.build(this);

		// Try to get access token
		if(this.store != null) {
			// Every rebuild reloads the saved access token. authorized can only become true from
			// storage once consumer credentials exist.
			final String token = this.store.getString("OAuth-access-token", null);
			final String secret = this.store.getString("OAuth-access-secret",
					null);
			if(token != null && secret != null) {
				// Store the retrieved credentials
				DebugLog.info("OAuthHelper", "OAuthHelper initialized from preferences");
				this.storeAccessToken(token, secret);
			} else {
				DebugLog.warn("OAuthHelper", "No token and secret found");
			}
		}
	}

    public OAuth1AccessToken getAccessToken() {
        return accessToken;
    }

	/**
	 * Memory only; setCredentials does the persisting.
	 */
	private void storeAccessToken(String token, String secret) {
		this.accessToken = new OAuth1AccessToken(token, secret);
		this.authorized = true;
	}

	/**
	 * Store the specified (access) token and secret. This method should only be
	 * invoked when a valid token is available. The token is saved in the
	 * preferences and kept internally.
	 * 
	 * @param token The access token.
	 * @param tokenSecret The access token secret.
	 */
	public final synchronized void setCredentials(String token, String tokenSecret) {
		DebugLog.info("OAuthHelper", "Received call to setCredentials");
		if(this.store != null) {
			final PreferenceStore.PrefsEditor editor = this.store.edit();
			editor.putString("OAuth-access-token", token);
			editor.putString("OAuth-access-secret", tokenSecret);
			// The token is kept in memory below even when this commit fails.
			if(editor.commit()) {
				DebugLog.info("OAuthHelper", "Done saving credentials...");
			} else {
				DebugLog.error("OAuthHelper", "Failed to save credentials");
			}
		}

		// Also store internally
		this.storeAccessToken(token, tokenSecret);
	}

	/**
	 * Clear access token and secret. This method should only be invoked when
	 * the token and secret should be invalidated.
	 * 
	 * @return Whether writing the updated values succeeded.
	 */
	public final synchronized boolean clearCredentials() {
		// Memory is cleared before writing, so the manager is unauthorized even if the commit
		// fails. Without a store this returns true.
		this.accessToken = null;
		this.authorized = false;

		// Clear from preferences
		if(this.store != null) {
			PreferenceStore.PrefsEditor editor = this.store.edit();
			editor.remove("OAuth-access-token");
			editor.remove("OAuth-access-secret");
			return editor.commit();
		} else {
			return true;
		}
	}

	/**
	 * Create a copy of this instance.
	 * 
	 * @return The new instance.
	 */
	public OAuthManager copy() {
		return new OAuthManager(this);
	}

	/**
	 * Store a preference value. Settings will be committed.
	 * 
	 * @param key The key to store the preference under.
	 * @param value The value to store. A value of <code>null</code> effectively
	 * removes the key.
	 */
	public final synchronized void savePreference(String key, String value) {
		// Writes straight to the SharedPreferences, bypassing the PreferenceStore. commit is
		// synchronous and its result is not checked.
		if(this.preferences != null) {
			final SharedPreferences.Editor editor = this.preferences.edit();
			if(value == null) {
				editor.remove(key);
			} else {
				editor.putString(key, value);
			}
			editor.commit();
		}
	}

	/**
	 * Retrieve a preference value.
	 * 
	 * @param key The key to get the value for.
	 * @return The stored value, of <code>null</code> if not available.
	 */
	public final synchronized String getPreference(String key) {
		if(this.preferences != null) {
			return this.preferences.getString(key, null);
		} else {
			return null;
		}
	}

	/**
	 * Update the serverUrl property.
	 */
	public void setServerUrl(String serverUrl) {
		// The in-memory value changes even if the commit below fails. The stored value is what the
		// next load reads. An already composed authorization URL is moved to the new server.
		if(this.authorizationUrl != null && this.authorizationUrl.startsWith(this.serverUrl)) {
			this.authorizationUrl = serverUrl + this.authorizationUrl.substring(this.serverUrl.length());
		}
		this.serverUrl = serverUrl;

		// update store
		if(this.store != null) {
			final PreferenceStore.PrefsEditor editor = this.store.edit();
			editor.putString("SERVER_URL", serverUrl);
			if(!editor.commit()) {
				DebugLog.error("OAuthHelper", "Failed to commit new server URL to preferences");
			}
		}
	}
}
