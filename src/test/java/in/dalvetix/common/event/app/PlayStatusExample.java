package in.dalvetix.common.event.app;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Example: reads the movie play_status event given as JSON in the first argument, prints it, and
 * prints it written back as JSON. The README shows how to run it.
 */
public class PlayStatusExample {

	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		MoviePlayStatusEvent event = mapper.readValue(args[0], MoviePlayStatusEvent.class);
		System.out.println(event);
		System.out.println(mapper.writeValueAsString(event));
	}
}
