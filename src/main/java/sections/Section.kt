package sections

/** Base of the helpers that each bind one part of a screen (its lists, its player) to the view models. */
abstract class Section
