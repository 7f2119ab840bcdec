package xyz.garnobex.enchantingutils.api;

/**
 * A Class used to access the API of the Plugin.
 */
public class EnchantingUtils {

	/**
	 * Instance of the API.
	 * All API related Methods and stuff work there
	 */
	static EnchantingUtilsAPI api = new EnchantingUtilsAPI();
	
	/**
	 * Gives the shared Object of the EnchantingUtilsAPI.
	 * @return Instance of the EnchantingUtilsAPI
	 */
	public static EnchantingUtilsAPI getApi() {
		// The same object is always returned, so its cooldown list is shared by the command and
		// any outside caller.
		return api;
	}
	
}
