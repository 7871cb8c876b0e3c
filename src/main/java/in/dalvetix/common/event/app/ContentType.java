package in.dalvetix.common.event.app;

/**
 * Kind of video content a play is of.
 */
public enum ContentType {
	MOVIE,
	TV_SHOW,
	LIVE_TV
}
