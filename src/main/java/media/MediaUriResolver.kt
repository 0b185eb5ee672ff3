package media

/** Why a banner left the screen. */
abstract class MediaUriResolver
