/*
 * Event kinds; an event class's no-arg constructor sets its own constant.
 */
package in.dalvetix.common.event.app;

public enum AppEventType {
	MOVIES_PLAY_START,
	MOVIES_PLAY_STATUS,
	GAME_DOWNLOAD,
    SONG_PLAYED_LONG,
    MUSIC_DOWNLOADALL
}
