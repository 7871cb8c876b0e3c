package world.ignite.common.dto.enums;

/**
 * The services an event or an offer belongs to. Documents store a service by its short name.
 */
public enum WynkService {

	MUSIC_SERVICE("music"),
	VIDEO_SERVICE("video"),
	GAMES_SERVICE("games");

	private final String name;

	WynkService(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Exact match on the short name. Null or unmatched input gives null.
	 */
	public static WynkService getService(String name) {
		for (WynkService service : WynkService.values()) {
			if (service.getName().equals(name)) {
				return service;
			}
		}
		return null;
	}
}
