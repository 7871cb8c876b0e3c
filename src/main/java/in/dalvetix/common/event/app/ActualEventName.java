/*
 * Marks an event type with the name it carries on the wire, such as "play_start", and keeps it
 * readable at runtime.
 */
package in.dalvetix.common.event.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActualEventName {
	String value();
}
